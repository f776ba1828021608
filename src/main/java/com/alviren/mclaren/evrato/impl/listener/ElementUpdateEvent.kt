/*
 * Closed set of element notifications: Empty carries nothing, and each of the other three wraps
 * the affected EvratoElement.
 */
package com.alviren.mclaren.evrato.impl.listener

import com.alviren.mclaren.evrato.api.model.EvratoElement

sealed class ElementUpdateEvent {
    data object Empty : ElementUpdateEvent()
    data class ElementStateChanged(val element: EvratoElement) : ElementUpdateEvent()
    data class ElementUpdated(val element: EvratoElement) : ElementUpdateEvent()
    data class ElementResultsReceived(val element: EvratoElement) : ElementUpdateEvent()
}
