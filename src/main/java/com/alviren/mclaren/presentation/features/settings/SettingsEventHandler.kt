package com.alviren.mclaren.presentation.features.settings

import androidx.activity.compose.ManagedActivityResultLauncher
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import com.alviren.mclaren.toolkit.navigation.NavigationAction

/**
 * Event handler for settings screen events.
 */
class SettingsEventHandler(
    private val launcher: ManagedActivityResultLauncher<Unit, Unit>,
    private val onNavigate: (NavigationAction) -> Unit
) {
    fun handle(event: SettingsEvents) {
        when (event) {
            SettingsEvents.NavigateBack -> {
                onNavigate(NavigationAction.NavigateUp)
            }

            SettingsEvents.ShowConsentPreferences -> {
                // The launcher takes Unit as input. Any result goes to the callback it was
                // registered with.
                launcher.launch(Unit)
            }

            is SettingsEvents.NavigateWithExternalLink -> {
                onNavigate(NavigationAction.OpenExternalUrl(event.url))
            }

            is SettingsEvents.NavigateWithDeeplink -> {
                // The event carries only a raw deeplink, so it is wrapped in a throwaway DeepLink;
                // the existing back stack stays in place.
                onNavigate(NavigationAction.NavigateWithDeeplink(object : DeepLink {
                    override val uri = DeepLinkUri(event.deeplink)
                }))
            }
        }
    }
}
