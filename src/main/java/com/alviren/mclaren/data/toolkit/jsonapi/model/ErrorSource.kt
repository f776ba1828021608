package com.alviren.mclaren.data.toolkit.jsonapi.model

import kotlinx.serialization.Serializable

/** Source of an error object: which part of the request triggered it. */
@Serializable
data class ErrorSource(
    val pointer: String? = null,
    val parameter: String? = null,
    val header: String? = null,
)
