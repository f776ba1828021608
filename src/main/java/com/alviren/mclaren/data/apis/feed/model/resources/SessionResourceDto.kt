package com.alviren.mclaren.data.apis.feed.model.resources

import com.alviren.mclaren.data.common.model.SessionResourceAttributesDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKeySerializer
import kotlinx.serialization.Serializable

/**
 * JSON:API resource of a session of a race weekend. Every field defaults to null.
 */
@Serializable
data class SessionResourceDto(
    override val id: String? = null,
    @Serializable(with = TypeKeySerializer::class)
    override val type: TypeKey? = null,
    val attributes: SessionResourceAttributesDto? = null,
    val relationships: Map<String, JsonApiRelationship>? = null,
) : Resource()
