/*
 * Identifies one resource by required type and id strings, plus optional raw JSON meta.
 */
package com.alviren.mclaren.data.toolkit.jsonapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class JsonApiResourceIdentifier(
    val type: String,
    val id: String,
    val meta: Map<String, JsonElement>? = null
)
