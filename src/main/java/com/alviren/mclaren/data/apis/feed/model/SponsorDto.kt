/*
 * Serializable sponsor entry whose image and link fall back to null when their keys are missing.
 */
package com.alviren.mclaren.data.apis.feed.model

import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class SponsorDto(
    val image : ImageDto? = null,
    val linkURL : String? = null
)
