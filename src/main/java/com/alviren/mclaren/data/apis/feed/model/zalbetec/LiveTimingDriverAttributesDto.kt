/*
 * Holds one driver's live-timing attributes as a kotlinx-serializable record; every field defaults
 * to null, so payloads missing any key still decode.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import kotlinx.serialization.Serializable

@Serializable
data class LiveTimingDriverAttributesDto(
    val state: String? = null,
    val position: Int? = null,
    val positionChange: String? = null,
    val gaps: List<GapDto>? = null,
    val completedLaps: Int? = null,
    val fastestLap: String? = null,
    val pitStops: Int? = null,
    val points: String? = null,
)
