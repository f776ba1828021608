/*
 * Holds a live-timings card's optional state, title, subtitle, lap data and analytics as a
 * serializable activity item payload.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecLapsDto
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key still decodes; analytics overrides the parent
 * payload's member.
 */
@Serializable
data class LiveTimingsCardPayloadDto(
    val state: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val laps: ZalbeTecLapsDto? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
