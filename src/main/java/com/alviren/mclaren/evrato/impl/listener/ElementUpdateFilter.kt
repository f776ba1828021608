package com.alviren.mclaren.evrato.impl.listener

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Passes on upstream element updates, skipping the initial empty placeholder. */
internal class ElementUpdateFilter(
    private val upstream: StateFlow<ElementUpdateEvent>,
) : Flow<ElementUpdateEvent> {
    /**
     * StateFlow never completes, so this collect returns only when the caller is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<ElementUpdateEvent>) {
        upstream.collect(ElementUpdateFilterCollector(collector))
    }
}
