/*
 * Forwards event updates to a downstream collector, dropping the Empty placeholder.
 */
package com.alviren.mclaren.evrato.impl.listener

import com.alviren.mclaren.evrato.impl.model.EventUpdateEvent
import kotlinx.coroutines.flow.FlowCollector

internal class EventUpdateFilterCollector(
    private val downstream: FlowCollector<EventUpdateEvent>,
) : FlowCollector<EventUpdateEvent> {
    override suspend fun emit(value: EventUpdateEvent) {
        // Compared by equals, so only a value equal to Empty is dropped.
        if (value != EventUpdateEvent.Empty) {
            downstream.emit(value)
        }
    }
}
