/*
 * A callback contract for event-level changes; element calls pass both the event and the element,
 * and state or data changes pass the event alone.
 */
package co.evrato.sdk.interactkit.models

import co.evrato.sdk.interactkit.models.elements.Element

/**
 * Told when an event publishes, updates or revokes an element, or its state or data change.
 */
interface EventUpdateListener {
    fun onElementPublished(event: Event, element: Element)

    fun onElementRevoked(event: Event, element: Element)

    fun onEventStateChanged(event: Event)

    fun onEventUpdated(event: Event)
}
