package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ContentNodeDto
import kotlinx.serialization.Serializable

/**
 * An article shown in the feed itself: its rich-text document, and whether it may be expanded.
 */
@Serializable
data class InlineArticleCardPayloadDto(
    val document: ContentNodeDto? = null,
    val expandable: Boolean? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
