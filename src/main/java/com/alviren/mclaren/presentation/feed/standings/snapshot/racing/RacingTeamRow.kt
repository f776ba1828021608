package com.alviren.mclaren.presentation.feed.standings.snapshot.racing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import com.alviren.mclaren.domain.feed.model.TeamStanding
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowCardShape
import com.alviren.mclaren.toolkit.image.TCImage
import app.di.support.testTagWith

/**
 * Team row in the racing standings snapshot cell.
 *
 * Layout at a glance:
 * - Outer: Box clipped to the standings row card shape, clickable, anthracite background.
 * - Inside: Row (fillMaxWidth, height=104dp, verticalAlignment=Center).
 *   - Car image: aspectRatio(1f), background=DarkGray.
 *   - StandingsRowContent: shared pos / name / points.
 *
 * Fixed height 104dp derives from [RacingStandingsRowConfig.rowHeight].
 *
 * @param team Team standing data.
 * @param modifier Outer layout modifier.
 * @param config Row geometry configuration.
 * @param onClick Tap callback.
 */
@Composable
internal fun RacingTeamRow(
    team: TeamStanding,
    modifier: Modifier = Modifier,
    config: RacingStandingsRowConfig = RacingStandingsRowConfig,
    onClick: (TeamStanding) -> Unit = {},
) {
    val cardShape = getStandingsRowCardShape(isMcLaren = true)

    // clip comes before clickable and background, so the ripple and the anthracite fill stay
    // inside the card shape.
    Box(
        modifier = modifier
            .clip(cardShape)
            .clickable { onClick(team) }
            .background(DSTheme.colors.anthracite)
            .testTagWith("team_row_", team.teamId),
        contentAlignment = Alignment.TopStart,
    ) {
        // With the row height fixed at 104dp, the 1:1 image box resolves to 104×104dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(config.rowHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Car image — square aspect.
            Box(
                modifier = Modifier
                    .aspectRatio(config.IMAGE_ASPECT_RATIO)
                    .background(DSTheme.colors.darkGray),
                contentAlignment = Alignment.Center,
            ) {
                // Inside only scales images down to fit, never up, so smaller car images leave
                // dark gray showing around them.
                TCImage(
                    url = team.carImageUrl,
                    contentScale = ContentScale.Inside,
                )
            }

            // Shared content: pos / name (no logo) / points
            StandingsRowContent(
                firstName = team.uppercaseName,
                lastName = "",
                points = team.points,
                position = team.position.toString(),
                color = DSTheme.colors.white,
            )
        }
    }
}
