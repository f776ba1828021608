/*
 * Serializable label and URL pair; missing fields deserialize as null.
 */
package com.alviren.mclaren.data.apis.article.model

import kotlinx.serialization.Serializable

@Serializable
data class CtaDto(
    val label: String? = null,
    val url: String? = null
)
