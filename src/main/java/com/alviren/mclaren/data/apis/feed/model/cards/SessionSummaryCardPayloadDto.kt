/*
 * Models the payload of a session summary card, with the fastest lap and position kept as plain
 * strings.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input may leave out any of them.
 */
@Serializable
data class SessionSummaryCardPayloadDto(
    val driverTag: ImageDto? = null,
    val fastestLap: String? = null,
    val position: String? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
