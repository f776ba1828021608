/*
 * Lays out the header row of a standings list: a position label, a middle label from the caller,
 * and a points label, all in the theme's anthracite body style. The first two texts take weighted
 * shares of the width. The spacers and the points text keep their natural or fixed widths.
 */
package com.alviren.mclaren.presentation.shared.standings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

@Composable
fun StandingsHeaderRow(
    middleLabel: String,
    modifier: Modifier = Modifier,
    pointsLabel: String = stringResource(R.string.standings_points)
) {
    val dimensions = DSTheme.dimensions

    // Padding is set only at the start, end and bottom, so the row has no top inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensions.contentSpacingMedium,
                end = dimensions.contentSpacingMedium,
                bottom = dimensions.contentSpacingMedium
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only this text and the middle label carry weights. They split the width left after the
        // spacers and the points text in a 0.16 to 0.57 ratio, about 22% and 78%.
        Text(
            text = stringResource(R.string.standings_pos),
            modifier = Modifier.weight(POSITION_HEADER_WEIGHT),
            color = DSTheme.colors.anthracite,
            style = DSTheme.typography.body
        )
        Spacer(
            Modifier.width(SPACER_WIDTH)
        )
        Text(
            text = middleLabel,
            modifier = Modifier.weight(CONTENT_WEIGHT),
            color = DSTheme.colors.anthracite,
            style = DSTheme.typography.body
        )
        Spacer(
            Modifier.width(dimensions.contentSpacingLarger)
        )
        // Points aligned to the start (right after the spacer)
        Text(
            text = pointsLabel,
            color = DSTheme.colors.anthracite,
            style = DSTheme.typography.body
        )
    }
}
