package com.alviren.mclaren.data.apis.feed.model.resources

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import kotlinx.serialization.Serializable

/**
 * JSON:API resource of an event.
 */
@Serializable
data class EventResourceDto(
    override val id: String? = null,
    override val type: TypeKey? = null,
    val attributes: EventResourceAttributesDto? = null,
    val relationships: Map<String, JsonApiRelationship>? = null
): Resource()
