/*
 * Article-carousel payload holding just a title plus the required analytics, both null when
 * absent.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import kotlinx.serialization.Serializable

@Serializable
data class ArticleCarouselPayloadDto(
	val title: String? = null,
	override val analytics: AnalyticsDto? = null
) : ActivityItemAttributesPayloadDto()
