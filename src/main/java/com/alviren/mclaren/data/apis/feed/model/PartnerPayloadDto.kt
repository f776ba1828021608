/*
 * Decodes an optional ImageDto and linkURL string; each missing key becomes null.
 */
package com.alviren.mclaren.data.apis.feed.model

import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class PartnerPayloadDto(
    val image: ImageDto? = null,
    val linkURL: String? = null,
)
