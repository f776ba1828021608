/*
 * Holds a driver card's nullable title, win, podium and championship counts, primary flag and
 * analytics.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts payloads that omit any key.
 */
@Serializable
data class HeroDriverProfileCardPayloadDto(
    val title: String? = null,
    val wins: Int? = null,
    val podiums: Int? = null,
    val championships: Int? = null,
    val isPrimary: Boolean? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
