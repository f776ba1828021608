/*
 * Exposes a StateFlow of project updates as a Flow whose collectors never see the Empty
 * placeholder.
 */
package com.alviren.mclaren.evrato.impl.listener

import com.alviren.mclaren.evrato.impl.model.ProjectUpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Passes on upstream project updates, skipping the initial empty placeholder. */
internal class ProjectUpdateFilter(
    private val upstream: StateFlow<ProjectUpdateEvent>,
) : Flow<ProjectUpdateEvent> {
    override suspend fun collect(collector: FlowCollector<ProjectUpdateEvent>) {
        // A new collector first gets the current value, which is replayed unless it is still
        // Empty.
        upstream.collect(ProjectUpdateFilterCollector(collector))
    }
}
