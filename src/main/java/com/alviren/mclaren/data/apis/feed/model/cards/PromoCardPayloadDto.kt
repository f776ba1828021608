package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * A promo banner card; variant is "small" or "large". Every field defaults to null.
 */
@Serializable
data class PromoCardPayloadDto(
    val title: String? = null,
    val description: String? = null,
    val image: ImageDto? = null,
    val variant: String? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
