/*
 * Holds a session's state, start time, laps, flag, refresh and commentary as a serializable data
 * class.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input that omits any key still decodes.
 */
@Serializable
data class ZalbeTecSessionAttributesDto(
    val state: String? = null,
    val scheduledStartAt: String? = null,
    val laps: ZalbeTecLapsDto? = null,
    val flagId: String? = null,
    val refresh: ZalbeTecRefreshDto? = null,
    val commentary: ZalbeTecCommentaryDto? = null
)
