package com.alviren.mclaren.data.apis.article.model

import kotlinx.serialization.Serializable

/**
 * The event of a race-weekend sessions card: its title and the track's time zone id.
 */
@Serializable
internal data class RaceWeekendEventDto(
    val title: String,
    val timezone: String,
)
