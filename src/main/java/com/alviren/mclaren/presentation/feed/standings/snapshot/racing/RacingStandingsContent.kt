package com.alviren.mclaren.presentation.feed.standings.snapshot.racing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.DriverStanding
import com.alviren.mclaren.domain.feed.model.TeamStanding
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.standings.common.StandingsActionButton
import com.alviren.mclaren.presentation.feed.standings.common.StandingsHeader
import com.alviren.mclaren.presentation.resources.R

/**
 * Composable for the racing standings snapshot cell content.
 *
 * Renders vertically in this order:
 * 1. [StandingsHeader] — title above the rows.
 * 2. [RacingDriverRow] — top driver.
 * 3. [RacingDriverRow] — middle driver.
 * 4. [RacingTeamRow]   — team.
 * 5. [StandingsActionButton] — "See Full Standings" CTA.
 *
 * @param title Title displayed above the rows.
 * @param topDriver Top driver standing data.
 * @param middleDriver Middle driver standing data.
 * @param bottomTeam Team standing data.
 * @param seeFullStandingsLabel CTA label; the localised default is used when null.
 * @param seeAllLink Link forwarded via [StandingsActions.SeeFullStandingsClick].
 * @param modifier Optional outer layout modifier.
 * @param contentSpacing Outer padding and spacing between the rows.
 * @param extraLargeSpacing Spacing below the header and above the CTA.
 * @param onAction Callback for [StandingsActions].
 */
@Composable
fun RacingStandingsContent(
    title: String?,
    topDriver: DriverStanding,
    middleDriver: DriverStanding,
    bottomTeam: TeamStanding,
    seeFullStandingsLabel: String?,
    seeAllLink: String?,
    modifier: Modifier = Modifier,
    contentSpacing: Dp = DSTheme.dimensions.contentSpacingLarger,
    extraLargeSpacing: Dp = DSTheme.dimensions.contentSpacingExtraLarge,
    onAction: (StandingsActions) -> Unit,
) {
    // The default applies only when the label is null; an empty string is passed through as the
    // label.
    val CTA = seeFullStandingsLabel ?: stringResource(R.string.standings_see_full_standings)
    // Bottom padding is zero, so the CTA sits at the card's lower edge while the top and sides get
    // contentSpacing.
    Column(
        modifier = modifier
            .padding(start = contentSpacing, end = contentSpacing, top = contentSpacing, bottom = 0.dp)
            .testTag("standings_card"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StandingsHeader(title = title)

        // size() also gives this spacer a width of extraLargeSpacing, unlike the height-only
        // spacers below.
        Spacer(modifier = Modifier.size(extraLargeSpacing))

        // Each row sends the standing that was tapped.
        RacingDriverRow(
            driverStanding = topDriver,
            onDriverClick = { onAction.invoke(StandingsActions.OnDriverClicked(it)) },
        )

        // The gap between rows matches the outer padding, so changing contentSpacing changes both.
        Spacer(modifier = Modifier.height(contentSpacing))

        RacingDriverRow(
            driverStanding = middleDriver,
            onDriverClick = { onAction.invoke(StandingsActions.OnDriverClicked(it)) },
        )

        Spacer(modifier = Modifier.height(contentSpacing))

        RacingTeamRow(
            team = bottomTeam,
            onClick = { onAction.invoke(StandingsActions.OnTeamClicked(it)) },
        )

        // This gap matches the one below the header, so the rows sit evenly between header and
        // CTA.
        Spacer(modifier = Modifier.height(extraLargeSpacing))

        // seeAllLink is forwarded as-is, including null.
        StandingsActionButton(
            buttonText = CTA,
            onAction = {
                onAction.invoke(
                    StandingsActions.OnSeeFullStandingsClicked(seeAllLink)
                )
            },
        )
    }
}
