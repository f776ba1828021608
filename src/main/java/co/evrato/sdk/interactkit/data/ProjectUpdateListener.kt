/*
 * A callback contract for project-level changes; every call passes the project, and the event
 * calls also pass the event concerned.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.Project

/**
 * Told when a project publishes or removes an event, or its fields change.
 */
interface ProjectUpdateListener {
    fun onEventPublished(project: Project, event: Event)

    fun onEventRemoved(project: Project, event: Event)

    fun onProjectFieldsUpdated(project: Project)
}
