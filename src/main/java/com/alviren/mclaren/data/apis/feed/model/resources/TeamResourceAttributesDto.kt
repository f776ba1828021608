package com.alviren.mclaren.data.apis.feed.model.resources

import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * A team of a standings card. Every field defaults to null.
 */
@Serializable
data class TeamResourceAttributesDto(
    val name: String? = null,
    val isMcLaren: Boolean? = null,
    val logo: ImageDto? = null,
    val carImage: ImageDto? = null,
)
