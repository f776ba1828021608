/*
 * Describes the JSON payload of a standings card: an optional title, driver standings, team
 * standings and last-race results, plus the analytics field that the parent payload type requires.
 * Each list is read through the serializer class named on it. Every property has a default, so
 * absent keys become null or an empty list.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.apis.feed.model.DriverStateDto
import com.alviren.mclaren.data.apis.feed.serializer.DriverStandingListSerializer
import com.alviren.mclaren.data.apis.feed.serializer.RaceResultListSerializer
import com.alviren.mclaren.data.apis.feed.serializer.TeamStandingListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class StandingsCardPayloadDto(
    val title: String? = null,
    @Serializable(with = DriverStandingListSerializer::class)
    val drivers: List<DriverStandingDto> = emptyList(),
    @Serializable(with = TeamStandingListSerializer::class)
    val teams: List<TeamStandingDto> = emptyList(),
    @Serializable(with = RaceResultListSerializer::class)
    val lastRace: List<RaceResultDto> = emptyList(),
    override val analytics: AnalyticsDto? = null
) : ActivityItemAttributesPayloadDto() {

    /**
     * Here position is a String, whereas team standings and race results hold it as an Int.
     */
    @Serializable
    data class DriverStandingDto(
        val driverId: String? = null,
        val position: String? = null,
        val points: Int? = null
    )

    @Serializable
    data class TeamStandingDto(
        val teamId: String? = null,
        val position: Int? = null,
        val points: Int? = null
    )

    /**
     * A single finisher's row from the last race, with its driver state alongside position and
     * points.
     */
    @Serializable
    data class RaceResultDto(
        val driverId: String? = null,
        val position: Int? = null,
        val state: DriverStateDto? = null,
        val points: Int? = null
    )
}
