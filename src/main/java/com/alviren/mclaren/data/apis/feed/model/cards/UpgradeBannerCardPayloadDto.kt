/*
 * Holds the decoded payload of an upgrade banner feed card as a subtype of
 * ActivityItemAttributesPayloadDto, overriding its analytics.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any absent JSON key still decodes; the colours stay unparsed
 * strings.
 */
@Serializable
data class UpgradeBannerCardPayloadDto(
    val strapline: String? = null,
    val description: String? = null,
    val ctaTitle: String? = null,
    val bgColour: String? = null,
    val fgColour: String? = null,
    val image: ImageDto? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
