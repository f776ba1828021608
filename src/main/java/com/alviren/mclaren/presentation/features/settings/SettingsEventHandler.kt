package com.alviren.mclaren.presentation.features.settings

import androidx.activity.compose.ManagedActivityResultLauncher
import com.alviren.mclaren.toolkit.navigation.NavigationAction

/**
 * Event handler for settings screen events.
 */
class SettingsEventHandler(
    private val launcher: ManagedActivityResultLauncher<Unit, Unit?>,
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
                // The deeplink is passed as a lambda. clearBackStack = false leaves the existing
                // back stack in place.
                onNavigate(NavigationAction.NavigateWithDeeplink({ event.deeplink }, clearBackStack = false))
            }
        }
    }
}
