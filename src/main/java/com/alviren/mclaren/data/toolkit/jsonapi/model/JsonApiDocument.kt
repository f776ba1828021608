/*
 * Models a JSON:API top-level document whose primary payload is the generic data, alongside
 * optional errors, meta, links, included resources and version information.
 */
package com.alviren.mclaren.data.toolkit.jsonapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every property defaults to null, so kotlinx.serialization decodes a document with any of these
 * keys absent.
 */
@Serializable
data class JsonApiDocument<T>(
    val data: T? = null,
    val errors: List<JsonApiError>? = null,
    val meta: Map<String, JsonElement>? = null,
    val links: JsonApiLinks? = null,
    val included: List<JsonApiRawResource>? = null,
    val jsonapi: JsonApiObject? = null,
)
