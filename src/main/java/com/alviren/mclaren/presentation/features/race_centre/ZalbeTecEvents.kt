/*
 * Declares two navigation events: go back, or open a deeplink URL.
 */
package com.alviren.mclaren.presentation.features.race_centre

import com.alviren.mclaren.mvi.event.Event

sealed interface ZalbeTecEvents : Event {
    data object NavigateBack : ZalbeTecEvents
    data class NavigateToDeeplink(val url: String) : ZalbeTecEvents
}
