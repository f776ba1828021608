/*
 * Holds a weekend title, an immutable list of sessions and the track time zone identifier.
 */
package com.alviren.mclaren.domain.common.model.session

import kotlinx.collections.immutable.ImmutableList

data class RaceWeekend(
    val title: String,
    val trackSessions: ImmutableList<Session>,
    val trackTimeZoneIdentifier: String
)
