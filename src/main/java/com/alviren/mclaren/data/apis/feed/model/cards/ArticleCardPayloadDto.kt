/*
 * Serializable article-card payload under the activity-item sealed base. Every field defaults to
 * null, so JSON omitting any key still decodes into this class.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.apis.feed.model.IconStyleDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class ArticleCardPayloadDto(
	val title: String? = null,
	val subtitle: String? = null,
	val image: ImageDto? = null,
	val type: IconStyleDto? = null,
	override val analytics: AnalyticsDto? = null
) : ActivityItemAttributesPayloadDto()
