/*
 * Turns a feed navigation event into either a navigation action or a plain callback. The `when`
 * covers every variant of the sealed event type. Three branches each make exactly one
 * `navigationActions` call, while the coming-soon branch only calls its callback.
 */
package com.alviren.mclaren.presentation.feed.navigation

import com.alviren.mclaren.deeplink.AccessBlockerDeepLink
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.extension.resolveDeeplinkNavigation

fun handleNavigationEvent(
    event             : NavigationEvents,
    navigationActions : (NavigationAction) -> Unit,
    onShowZalbeTecComingSoon : () -> Unit = {},
) {
    when (event) {
        is NavigationEvents.NavigateToArticle -> {
            navigationActions(
                NavigationAction.NavigateWithDeeplink(
                    AppDeepLinks.Article.create(event.articleId)
                )
            )
        }

        is NavigationEvents.NavigateToDeeplink -> {
            // The raw URL goes through the toolkit resolver instead of being wrapped directly, so
            // that helper decides which action is produced.
            navigationActions(resolveDeeplinkNavigation(event.url))
        }

        is NavigationEvents.NavigateToAccessBlocker -> {
            navigationActions(
                NavigationAction.NavigateWithDeeplink(AccessBlockerDeepLink)
            )
        }

        is NavigationEvents.ShowZalbeTecComingSoon -> {
            onShowZalbeTecComingSoon()
        }
    }
}
