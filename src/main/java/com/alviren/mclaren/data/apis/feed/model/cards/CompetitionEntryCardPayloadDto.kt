/*
 * Holds a competition entry card's optional title, call-to-action title, image and analytics, each
 * null when the JSON omits it.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class CompetitionEntryCardPayloadDto(
    val title: String? = null,
    val ctaTitle: String? = null,
    val image: ImageDto? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
