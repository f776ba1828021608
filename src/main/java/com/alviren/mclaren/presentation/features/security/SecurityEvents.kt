/*
 * One-off navigation events for the security screen: go back, or go home and close every settings
 * screen.
 */
package com.alviren.mclaren.presentation.features.security

import com.alviren.mclaren.mvi.event.Event

sealed interface SecurityEvents : Event {
    data object NavigateBack : SecurityEvents
    data object NavigateToHomeAndCloseAllSettings : SecurityEvents
}
