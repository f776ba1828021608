/*
 * One-off effects the settings feature emits for the UI to carry out: going back, opening a deep
 * link or external URL, or showing consent preferences.
 */
package com.alviren.mclaren.presentation.features.settings

import com.alviren.mclaren.mvi.event.Event

sealed interface SettingsEvents : Event {

    data object NavigateBack : SettingsEvents
    data class NavigateWithDeeplink(
        val deeplink: String,
    ) : SettingsEvents

    data class NavigateWithExternalLink(
        val url: String,
    ) : SettingsEvents

    data object ShowConsentPreferences : SettingsEvents
}
