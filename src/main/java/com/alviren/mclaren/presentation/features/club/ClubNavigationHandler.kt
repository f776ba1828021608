/*
 * Turns club screen events into navigation actions. A settings event sends a fixed deep link
 * straight to the navigator. A wrapped feed navigation event goes to the shared
 * handleNavigationEvent, with a callback that sets the shared Boolean state to true.
 */
package com.alviren.mclaren.presentation.features.club

import androidx.compose.runtime.MutableState
import com.alviren.mclaren.presentation.feed.navigation.handleNavigationEvent
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import com.alviren.mclaren.toolkit.navigation.NavigationAction

/**
 * The settings landing page, on the settings destination's `{pageId}` pattern.
 */
internal object ClubSettingsDeepLink : DeepLink {
    /**
     * The deep link URI is the app's base link plus a constant path, so every settings navigation
     * opens the same landing page.
     */
    override val uri = DeepLinkUri(AppDeepLinks.BASE + "/settings/settings_landing")
}

internal class ClubNavigationHandler(
    private val navigator: (NavigationAction) -> Unit,
    private val stateHolder: MutableState<Boolean>
) {
    suspend fun handle(event: ClubEvents) {
        when (event) {
            ClubEvents.NavigateToSettings -> {
                // No suspension happens on this branch; the navigator is called synchronously.
                navigator(NavigationAction.NavigateWithDeeplink(ClubSettingsDeepLink, false))
            }
            is ClubEvents.Navigation -> handleNavigationEvent(
                event.event,
                navigator,
                { stateHolder.value = true }
            )
        }
    }
}
