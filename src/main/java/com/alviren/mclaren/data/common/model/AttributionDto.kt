/*
 * Serializable attribution data; every field defaults to null, so missing keys still decode.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class AttributionDto(
    val name: String? = null,
    val image: ImageDto? = null,
    val role: String? = null,
    val slug: String? = null
)
