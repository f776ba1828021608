/*
 * Builds team standings rows ordered by their integer position. It sets showGradient on the row
 * whose one-based place in the ordered list matches GradientPositionCalculator's result. Unlike
 * the driver mapping, no row is dropped: a missing or unknown teamId yields empty ids, names and
 * URLs, and isMcLaren false.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.standings

import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.resources.TeamResourceAttributesDto
import com.alviren.mclaren.domain.feed.model.TeamStanding
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import org.koin.core.annotation.Single

@Single
class StandingsTeamMapper(
    @TeamNameFormatter private val teamNameFormatter: GenericFormatter<String, String>,
    private val positionHelper: PositionOrderHelper,
) {

    fun mapTeams(teams: List<StandingsCardPayloadDto.TeamStandingDto>, includedTeams: Map<String, TeamResourceAttributesDto>): ImmutableList<TeamStanding> {
        val orderedList = positionHelper.orderByPosition(teams) { it.position }

        val positionToHighlightIndex = GradientPositionCalculator.calculate(
            items = orderedList,
            getPosition = { it.position },
            isMcLaren = { includedTeams[it.teamId]?.isMcLaren == true },
        )
        return orderedList
            .mapIndexed { index, teamStanding ->
                val teamDto = teamStanding.teamId?.let { includedTeams[it] }

                // Only the McLaren team's name is split on single spaces. For example, "McLaren
                // Racing Team" gives three tokens and a null name gives an empty list. Other teams
                // get the whole name, or "", as one token.
                val shortNameTokens = if (teamDto?.isMcLaren == true) {
                    teamDto.name?.split(" ")?.toPersistentList() ?: persistentListOf()
                } else {
                    persistentListOf(teamDto?.name.orEmpty())
                }
                TeamStanding(
                    teamId = teamStanding.teamId.orEmpty(),
                    position = teamStanding.position ?: 0,
                    points = teamStanding.points ?: 0,
                    name = shortNameTokens,
                    uppercaseName = teamNameFormatter.format(teamDto?.name.orEmpty()),
                    logoUrl = teamDto?.logo?.url.orEmpty(),
                    carImageUrl = teamDto?.carImage?.url.orEmpty(),
                    isMcLaren = teamDto?.isMcLaren ?: false,
                    showGradient = positionToHighlightIndex != null && (index + 1) == positionToHighlightIndex,
                )
            }
            .toImmutableList()
    }
}
