/*
 * Turns each article-detail event into one UI side effect: setting the coming-soon flag, calling
 * navigationActions, opening the system share sheet, or showing a snackbar. The caller supplies
 * the context, scope, flag and snackbar host, so the function keeps no state of its own.
 */
package com.alviren.mclaren.presentation.features.article_detail

import android.content.Context
import android.content.Intent

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import com.alviren.mclaren.deeplink.AccessBlockerDeepLink
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.navigationActions
import com.alviren.mclaren.toolkit.navigation.extension.resolveDeeplinkNavigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ArticleDetailEventEffect(
    events: ArticleDetailEvents,
    context: Context,
    scope: CoroutineScope,
    comingSoonState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    errorMessage: String
) {
    when (events) {
        ArticleDetailEvents.ShowZalbeTecComingSoon -> comingSoonState.value = true

        is ArticleDetailEvents.NavigateToDeeplink -> navigationActions(
            resolveDeeplinkNavigation(
                events.url
            )
        )

        ArticleDetailEvents.NavigateBack -> navigationActions(NavigationAction.NavigateUp)
        is ArticleDetailEvents.ShareArticle -> {
            // A plain-text ACTION_SEND carries the URL as the shared text and the title as
            // EXTRA_TITLE. createChooser with a null title wraps it so the user picks the target
            // app.
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, events.url)
                putExtra(Intent.EXTRA_TITLE, events.title)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            context.startActivity(shareIntent)
        }

        // showSnackbar suspends until the snackbar is dismissed, so it runs in a coroutine
        // launched on the given scope rather than holding up this function.
        ArticleDetailEvents.ShowError -> scope.launch {
            snackbarHostState.showSnackbar(errorMessage)
        }

        ArticleDetailEvents.NavigateToAccessBlocker -> navigationActions(
            NavigationAction.NavigateWithDeeplink(
                AccessBlockerDeepLink
            )
        )
    }
}
