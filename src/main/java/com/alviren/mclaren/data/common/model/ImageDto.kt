/*
 * Serializable image record whose four fields all default to null, so partial payloads decode.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    val id: String? = null,
    val url: String? = null,
    val darkModeUrl: String? = null,
    val alt: String? = null
)
