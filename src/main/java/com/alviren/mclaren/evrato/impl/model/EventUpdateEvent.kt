/*
 * Represents updates to an EvratoEvent as a closed set, so a when over it can be exhaustive
 * without an else branch.
 */
package com.alviren.mclaren.evrato.impl.model

import com.alviren.mclaren.evrato.api.model.EvratoElement
import com.alviren.mclaren.evrato.api.model.EvratoEvent
import com.alviren.mclaren.evrato.api.model.EvratoEventState

internal sealed class EventUpdateEvent {
    /**
     * Holds no data and is a single shared instance.
     */
    internal data object Empty : EventUpdateEvent()

    internal data class ElementPublished(
        val event: EvratoEvent,
        val element: EvratoElement
    ) : EventUpdateEvent()

    /**
     * Has the same fields as ElementPublished, so only the subclass tells a publish from a revoke.
     */
    internal data class ElementRevoked(
        val event: EvratoEvent,
        val element: EvratoElement
    ): EventUpdateEvent()

    internal data class EventUpdated(
        val event: EvratoEvent
    ) : EventUpdateEvent()

    /**
     * Carries the new state apart from the event object.
     */
    internal data class EventStateChanged(
        val state: EvratoEventState,
        val event: EvratoEvent
    ) : EventUpdateEvent()
}
