/*
 * Lays out one racing standings row, with the names and points stacked in a left column and the
 * rank on the right, all in one colour. StandingsRowContent feeds StandingInfo, PointsDisplay and
 * DriverRankInfo, and PointsDisplay puts an uppercased points label before the number.
 */
package com.alviren.mclaren.presentation.feed.standings.snapshot.racing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.common.DriverRankInfo
import com.alviren.mclaren.presentation.resources.R

@Composable
internal fun StandingsRowContent(
    firstName: String,
    lastName: String,
    points: Int,
    position: String,
    color: Color,
    config: RacingStandingsRowConfig = RacingStandingsRowConfig
) {
    val contentLargePadding = config.contentLargePadding
    val contentRegularPadding = config.contentRegularPadding

    // The start side takes the large padding and the other three sides take the regular one.
    Row(
        modifier = Modifier
            .padding(
                start = contentLargePadding,
                end = contentRegularPadding,
                top = config.contentRegularPadding,
                bottom = config.contentRegularPadding,
            ),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1f gives this column the width left after the rank info, so long names are
        // ellipsized instead of pushing the rank aside.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            StandingInfo(
                firstName = firstName,
                secondName = lastName,
                color = color
            )
            // The weighted spacer takes spare column height, which keeps the points below the
            // names at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            PointsDisplay(
                points = points,
                color = color,
                modifier = Modifier,
            )
        }
        DriverRankInfo(
            position = position?.trim('[', ']'),
            color = color
        )
    }
}

@Composable
fun PointsDisplay(
    color: Color,
    modifier: Modifier,
    points: Int
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = stringResource(R.string.standings_points).uppercase(),
            color = color,
            style = DSTheme.typography.tag
        )
        // A fixed 6dp gap separates the label from the number, and the Row's bottom alignment
        // lines up their different text sizes along the bottom.
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = points.toString(),
            color = color,
            style = DSTheme.typography.heading5Bold
        )
    }
}
