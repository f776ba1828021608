/*
 * Draws one team's row in a standings list as a clipped, colored card that shows the team's
 * position, its name lines and its points, with an optional gradient laid over the top. TeamRow
 * chooses the shape, background, text color and text style from the shared standings helpers
 * according to team.isMcLaren. It then passes those colors and the standing down to
 * PositionDisplay and TeamInfo. Each visible part gets a test tag built from a prefix plus teamId,
 * so UI tests can find the parts of one team. PositionDisplay expects a non-null position.
 */
package com.alviren.mclaren.presentation.feed.standings.snapshot.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.domain.feed.model.TeamStanding
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.standings.SPACER_WIDTH
import com.alviren.mclaren.presentation.shared.standings.TEAM_LOGO_HEIGHT
import com.alviren.mclaren.presentation.shared.standings.TEAM_LOGO_WIDTH
import com.alviren.mclaren.presentation.shared.standings.TEAM_ROW_HEIGHT
import com.alviren.mclaren.presentation.shared.standings.foregroundBrush
import com.alviren.mclaren.presentation.shared.standings.getPositionText
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowBackgroundColor
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowCardShape
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowTextColor
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowTextStyle
import com.alviren.mclaren.toolkit.image.TCImage
import app.di.support.testTagWith

/**
 * Template for displaying a team row in the standings screen.
 * Accepts all necessary information as input parameters.
 */
@Composable
fun TeamRow(
    team: TeamStanding,
    modifier: Modifier = Modifier,
) {
    // The clip comes before the background, so the background is painted inside the row shape.
    // Non-McLaren rows get a fixed TEAM_ROW_HEIGHT. The McLaren row gets no height modifier, so it
    // grows to fit its content, such as the logo beside its first name line.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clip(getStandingsRowCardShape(team.isMcLaren))
            .then(
                if (!team.isMcLaren) Modifier.height(TEAM_ROW_HEIGHT) else Modifier
            )
            .background(getStandingsRowBackgroundColor(team.isMcLaren))
            .testTagWith("team_row_", team.teamId)
    ) {
        // The padding is applied after fillMaxWidth, so it insets the content by
        // contentSpacingMedium on every side inside the full-width row.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(DSTheme.dimensions.contentSpacingMedium))
        {
            // The points box has no weight, so it is measured first. The space left after it and
            // the fixed spacers is split in proportion to the weights. Position gets 0.14 / 0.71,
            // about 20%, and TeamInfo gets 0.57 / 0.71, about 80%.
            PositionDisplay(
                position = team.position,
                color = getStandingsRowTextColor(team.isMcLaren),
                tag = "team_position_" + team.teamId,
                modifier = Modifier.weight(0.14f),
                isMcLaren = team.isMcLaren
            )
            Spacer(modifier = Modifier.width(SPACER_WIDTH))
            TeamInfo(
                standing = team,
                color = getStandingsRowTextColor(team.isMcLaren),
                modifier = Modifier.weight(0.57f).testTagWith("team_info_", team.teamId),
            )
            Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingLarger))
            // With no weight, this box is only as wide as the points text, and it sits at the end
            // of the row because the weighted children take up the rest.
            Box(
                modifier = Modifier.testTag("team_points_" + team.teamId),
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(
                    text = team.points.toString(),
                    style = getStandingsRowTextStyle(team.isMcLaren),
                    color = getStandingsRowTextColor(team.isMcLaren)
                )
            }
        }

        // Add gradient overlay if needed
        if (team.showGradient) {
            // The overlay comes after the Row in the same Box, so it is drawn on top of it.
            // matchParentSize sizes it to the Box once the Box is measured, so the overlay never
            // changes the row's size.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(foregroundBrush())
                    .testTag("team_gradient_" + team.teamId)
            )
        }
    }
}

/**
 * The position is force-unwrapped with !!, so a null position throws a NullPointerException.
 * Callers must pass a standing that has a position.
 */
@Composable
private fun PositionDisplay(
    position: Int?,
    isMcLaren: Boolean,
    color: Color,
    tag: String,
    modifier: Modifier
) {
    Box(
        modifier = modifier.testTag(tag),
        contentAlignment = Alignment.CenterStart
    ) {
        // getPositionText gets the number already turned into a string, for example "3" for
        // position 3, and its result is the text shown.
        Text(
            text = getPositionText(position!!.toString()),
            style = getStandingsRowTextStyle(isMcLaren),
            color = color
        )
    }
}

/**
 * Stacks each name entry of the standing as its own line, using the color given by the caller. For
 * a McLaren row with a logo URL, it also puts the logo beside the first line.
 */
@Composable
fun TeamInfo(
    standing: TeamStanding,
    color: Color,
    modifier: Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxHeight()
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.testTag("team_name_" + standing.teamId)
        ) {
            // Each element of standing.name becomes its own row, so a two-element name gives two
            // stacked lines. Each line is cut to one line with an ellipsis.
            standing.name.forEachIndexed { index, nameTag ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = nameTag,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = DSTheme.typography.heading4Medium,
                        color = color,
                    )

                    // The logo is shown only on the first line (index 0), only for the McLaren
                    // row, and only when logoUrl is neither null nor empty. All other rows show
                    // text alone.
                    if (index == 0 && !standing.logoUrl.isNullOrEmpty() && standing.isMcLaren) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.fillMaxHeight()
                        ) {
                            // The image is drawn at the fixed TEAM_LOGO_WIDTH by TEAM_LOGO_HEIGHT
                            // size and tinted black with the theme color, whatever the logo's own
                            // colors are.
                            TCImage(
                                url = standing.logoUrl,
                                modifier = Modifier
                                    .size(TEAM_LOGO_WIDTH, TEAM_LOGO_HEIGHT)
                                    .testTagWith("team_logo_", standing.teamId),
                                contentDescription = "Logo for ${standing.name}",
                                colorFilter = ColorFilter.tint(DSTheme.colors.black)
                            )
                        }
                    }
                }
            }
        }
    }
}
