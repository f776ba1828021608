/*
 * Exposes a StateFlow of event updates as a Flow whose collectors never see the Empty placeholder.
 */
package com.alviren.mclaren.evrato.impl.listener

import com.alviren.mclaren.evrato.impl.model.EventUpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Passes on upstream event updates, skipping the initial empty placeholder. */
internal class EventUpdateFilter(
    private val upstream: StateFlow<EventUpdateEvent>,
) : Flow<EventUpdateEvent> {
    override suspend fun collect(collector: FlowCollector<EventUpdateEvent>) {
        // Never returns normally, since StateFlow collection only ends on cancellation.
        upstream.collect(EventUpdateFilterCollector(collector))
    }
}
