/*
 * Card payload carrying just an optional title beside the overridden analytics.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import kotlinx.serialization.Serializable

/**
 * Null defaults make both keys optional.
 */
@Serializable
data class RaceWeekendSessionsCardPayloadDto(
    val title: String? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
