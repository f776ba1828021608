/*
 * Serializable image and link URL pair; absent fields default to null.
 */
package com.alviren.mclaren.data.apis.article.model

import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class PartnerDto(
    val image: ImageDto? = null,
    val linkURL: String? = null
)
