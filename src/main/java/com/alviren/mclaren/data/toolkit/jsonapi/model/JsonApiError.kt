package com.alviren.mclaren.data.toolkit.jsonapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * JSON:API error object. Every member defaults to null.
 */
@Serializable
data class JsonApiError(
    val id: String? = null,
    val status: String? = null,
    val code: String? = null,
    val title: String? = null,
    val detail: String? = null,
    val source: ErrorSource? = null,
    val meta: Map<String, JsonElement>? = null,
)
