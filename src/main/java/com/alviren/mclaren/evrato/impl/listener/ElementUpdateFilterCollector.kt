/*
 * Drops the Empty placeholder from a stream of element updates and forwards every other value to
 * the wrapped collector.
 */
package com.alviren.mclaren.evrato.impl.listener

import kotlinx.coroutines.flow.FlowCollector

internal class ElementUpdateFilterCollector(
    private val downstream: FlowCollector<ElementUpdateEvent>,
) : FlowCollector<ElementUpdateEvent> {
    override suspend fun emit(value: ElementUpdateEvent) {
        if (value != ElementUpdateEvent.Empty) {
            downstream.emit(value)
        }
    }
}
