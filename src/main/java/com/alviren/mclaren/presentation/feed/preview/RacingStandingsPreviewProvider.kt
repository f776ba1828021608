/*
 * Gives Compose previews one mixed standings list, two DriverStanding entries followed by one
 * TeamStanding, all held as Standing.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.feed.model.DriverStanding
import com.alviren.mclaren.domain.feed.model.Standing
import com.alviren.mclaren.domain.feed.model.TeamStanding
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class RacingStandingsPreviewProvider : PreviewParameterProvider<ImmutableList<Standing>> {
    /**
     * The two driver entries carry 100 and 99 points, which add up to the team's 199. Both show a
     * positive trend and are active, so this preview does not exercise the inactive or
     * negative-trend states.
     */
    @Suppress("MaxLineLength")
    private val norrisStanding =
        DriverStanding(
            currentPosition = "LN81",
            details = landoNorris,
            bottomLabel = "21",
            points = 100,
            positiveTrend = true,
            inactive = false,
        )

    @Suppress("MaxLineLength")
    private val piastriStanding =
        DriverStanding(
            currentPosition = "OP4",
            details = oscarPiastri,
            bottomLabel = "3",
            points = 99,
            positiveTrend = true,
            inactive = false,
        )

    /**
     * The only entry with a numeric positionNumber and a sponsors list; its two sponsor names
     * render in the order given.
     */
    private val teamStanding =
        TeamStanding(
            currentPosition = "MCL",
            positionNumber = 1,
            points = 199,
            sponsors =
                persistentListOf(
                    "Northwind",
                    "Mastercard",
                ),
            title = "NORTHWIND",
            bottomLabel = "",
            topLabel = "",
            positiveTrend = true,
            inactive = false,
        )

    /**
     * Rebuilt on each read around the same three instances, in the order driver, driver, team.
     */
    override val values: Sequence<ImmutableList<Standing>>
        get() =
            sequenceOf(
                persistentListOf(
                    norrisStanding,
                    piastriStanding,
                    teamStanding,
                ),
            )
}
