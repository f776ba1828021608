/*
 * Models a countdown card payload: an optional target time plus analytics.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.toolkit.jsonapi.model.DateTimeISO8601
import kotlinx.serialization.Serializable

/**
 * Null defaults let either field be absent when decoding.
 */
@Serializable
data class CountdownCardPayloadDto(
    val targetTime: DateTimeISO8601? = null,
    override val analytics: AnalyticsDto? = null
) : ActivityItemAttributesPayloadDto()
