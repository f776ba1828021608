package com.alviren.mclaren.data.toolkit.jsonapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * JSON:API object with an optional version and meta.
 */
@Serializable
data class JsonApiObject(
    val version: String? = null,
    val meta: Map<String, JsonElement>? = null
)
