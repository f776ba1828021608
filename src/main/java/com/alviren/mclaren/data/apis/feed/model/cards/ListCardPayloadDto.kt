package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import kotlinx.serialization.Serializable

/**
 * A list of featured links: its title and the ids of its items (the links themselves are included
 * resources). Every field defaults to null.
 */
@Serializable
data class ListCardPayloadDto(
    val title: String? = null,
    val items: List<String>? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
