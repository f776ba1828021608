/*
 * Holds one relationship of a JSON:API resource: optional links, one identifier in data or a list
 * in many, and raw meta; every field defaults to null.
 */
package com.alviren.mclaren.data.toolkit.jsonapi.model

import com.alviren.mclaren.data.toolkit.jsonapi.serialization.SafeJsonApiRelationshipSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Encoding and decoding go through SafeJsonApiRelationshipSerializer, not the generated
 * serializer.
 */
@Serializable(with = SafeJsonApiRelationshipSerializer::class)
data class JsonApiRelationship(
    val links: JsonApiLinks? = null,
    val data: JsonApiResourceIdentifier? = null,
    val many: List<JsonApiResourceIdentifier>? = null,
    val meta: Map<String, JsonElement>? = null
)
