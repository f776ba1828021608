/*
 * Turns SDK project callbacks into ProjectUpdateEvent values kept in one MutableStateFlow and read
 * through updateFlow, which hides the starting Empty value. Each callback wraps the project id in
 * EvratoProjectId, while the Event and the project fields are passed through unconverted.
 */
package com.alviren.mclaren.evrato.impl.listener

import co.evrato.sdk.interactkit.data.ProjectUpdateListener
import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.Project
import com.alviren.mclaren.evrato.api.model.EvratoProjectId
import com.alviren.mclaren.evrato.impl.model.ProjectUpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Single

@Single
internal class EvratoProjectUpdateListener : ProjectUpdateListener {

    private val projectUpdates: MutableStateFlow<ProjectUpdateEvent> =
        MutableStateFlow(ProjectUpdateEvent.Empty)

    private val filteredProjectUpdates = ProjectUpdateFilter(projectUpdates.asStateFlow())

    /**
     * Returns the same filter each time, and every collector of it gets its own filtering wrapper
     * over the shared state.
     */
    val updateFlow: Flow<ProjectUpdateEvent>
        get() = filteredProjectUpdates

    override fun onEventPublished(
        project: Project,
        event: Event,
    ) {
        // tryEmit on a MutableStateFlow sets the value and does not suspend.
        ProjectUpdateEvent.EventPublished(
            EvratoProjectId(project.id),
            event,
        ).let(projectUpdates::tryEmit)
    }

    override fun onEventRemoved(
        project: Project,
        event: Event,
    ) {
        ProjectUpdateEvent.EventRemoved(
            EvratoProjectId(project.id),
            event,
        ).let(projectUpdates::tryEmit)
    }

    override fun onProjectFieldsUpdated(project: Project) {
        ProjectUpdateEvent.ProjectFieldsUpdated(
            EvratoProjectId(project.id),
            project.fields,
        ).let(projectUpdates::tryEmit)
    }
}
