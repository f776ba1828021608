/*
 * Represents project-level updates as a closed set; each case except Empty names the affected
 * EvratoProjectId.
 */
package com.alviren.mclaren.evrato.impl.model

import co.evrato.sdk.interactkit.models.Event

import com.alviren.mclaren.evrato.api.model.EvratoProjectId

/**
 * Unlike EventUpdateEvent, these carry the SDK's own Event type, not EvratoEvent.
 */
internal sealed class ProjectUpdateEvent {
    internal data object Empty: ProjectUpdateEvent()

    internal data class EventPublished(
        val project: EvratoProjectId,
        val event: Event
    ) : ProjectUpdateEvent()

    internal data class EventRemoved(
        val project: EvratoProjectId,
        val event: Event
    ) : ProjectUpdateEvent()

    /**
     * Values are typed Any? and may be null, so consumers must check each entry's type before use.
     */
    internal data class ProjectFieldsUpdated(
        val project: EvratoProjectId,
        val fields: Map<String, Any?>
    ) : ProjectUpdateEvent()
}
