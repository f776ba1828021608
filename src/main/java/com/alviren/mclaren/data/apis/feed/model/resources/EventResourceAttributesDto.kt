package com.alviren.mclaren.data.apis.feed.model.resources

import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * A race weekend (event); startDate and endDate are ISO 8601. Every field defaults to null.
 */
@Serializable
data class EventResourceAttributesDto(
    val slug: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val dates: String? = null,
    val location: String? = null,
    val year: String? = null,
    val image: ImageDto? = null,
    val isSprint: Boolean? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val timezone: String? = null,
)
