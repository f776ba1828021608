/*
 * Turns SDK event callbacks into EventUpdateEvent values stored in a single MutableStateFlow,
 * exposed through updateFlow without the starting Empty value. Each callback converts the SDK
 * Event and Element to the app's own types before emitting. A StateFlow keeps only its latest
 * value and skips a value equal to the current one, so rapid or repeated callbacks can reach
 * collectors as one update.
 */
package com.alviren.mclaren.evrato.impl.listener

import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.EventUpdateListener
import co.evrato.sdk.interactkit.models.elements.Element
import com.alviren.mclaren.evrato.impl.model.EventUpdateEvent
import com.alviren.mclaren.evrato.impl.toEvratoElement
import com.alviren.mclaren.evrato.impl.toEvratoEvent
import com.alviren.mclaren.evrato.impl.toEvratoEventState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Single

/**
 * Koin creates one shared instance, so every reader of updateFlow observes the same state.
 */
@Single
internal class EvratoEventUpdateListener : EventUpdateListener {

    private val eventUpdates: MutableStateFlow<EventUpdateEvent> =
        MutableStateFlow(EventUpdateEvent.Empty)

    private val filteredEventUpdates = EventUpdateFilter(eventUpdates.asStateFlow())

    val updateFlow: Flow<EventUpdateEvent>
        get() = filteredEventUpdates

    override fun onElementPublished(
        event: Event,
        element: Element,
    ) {
        EventUpdateEvent.ElementPublished(
            event.toEvratoEvent(),
            element.toEvratoElement(),
        ).let(eventUpdates::tryEmit)
    }

    override fun onElementRevoked(
        event: Event,
        element: Element,
    ) {
        EventUpdateEvent.ElementRevoked(
            event.toEvratoEvent(),
            element.toEvratoElement(),
        ).let(eventUpdates::tryEmit)
    }

    override fun onEventStateChanged(event: Event) {
        // The state is converted on its own and passed alongside the converted event.
        EventUpdateEvent.EventStateChanged(
            event.state.toEvratoEventState(),
            event.toEvratoEvent(),
        ).let(eventUpdates::tryEmit)
    }

    override fun onEventUpdated(event: Event) {
        EventUpdateEvent.EventUpdated(event.toEvratoEvent())
            .let(eventUpdates::tryEmit)
    }
}
