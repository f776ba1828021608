/*
 * Holds a track stats card's optional title, win, podium and pole counts, and analytics, as a
 * kotlinx.serialization payload.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that omits a key still decodes.
 */
@Serializable
data class TrackStatsCardPayloadDto(
    val title: String? = null,
    val wins: Int? = null,
    val podiums: Int? = null,
    val poles: Int? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
