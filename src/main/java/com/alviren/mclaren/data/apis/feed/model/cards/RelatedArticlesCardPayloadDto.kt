/*
 * Carries a related-articles card's optional title, subtitle and analytics as a serializable feed
 * payload.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still decodes.
 */
@Serializable
data class RelatedArticlesCardPayloadDto(
    val title: String? = null,
    val subtitle: String? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
