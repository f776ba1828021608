/*
 * Forwards project updates downstream, dropping the Empty placeholder.
 */
package com.alviren.mclaren.evrato.impl.listener

import com.alviren.mclaren.evrato.impl.model.ProjectUpdateEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectUpdateFilterCollector(
    private val downstream: FlowCollector<ProjectUpdateEvent>,
) : FlowCollector<ProjectUpdateEvent> {
    override suspend fun emit(value: ProjectUpdateEvent) {
        // This is a type check rather than equals, so any instance of the Empty type is dropped.
        if (value !is ProjectUpdateEvent.Empty) {
            downstream.emit(value)
        }
    }
}
