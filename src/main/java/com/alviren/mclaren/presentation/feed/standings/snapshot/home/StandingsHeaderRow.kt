/*
 * Draws the header line of a standings table: a position label, a caller-supplied middle label and
 * a points label, left to right in one row. The two weighted labels divide whatever width is left
 * after the spacers and the unweighted points label are measured. Each label carries a test tag so
 * UI tests can find it.
 */
package com.alviren.mclaren.presentation.feed.standings.snapshot.home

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.shared.standings.SPACER_WIDTH
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

@Composable
internal fun StandingsHeaderRow(
    middleLabel: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = DSTheme.dimensions.contentSpacingMedium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights are relative, so this label and the middle label split the leftover width 16:57.
        // With 730 px left, position gets 160 px and the middle label gets 570 px.
        Text(
            modifier = Modifier
                .weight(0.16f)
                .testTag("standings_header_position"),
            text = stringResource(R.string.standings_pos),
            style = DSTheme.typography.body,
            color = DSTheme.colors.anthracite,
        )
        Spacer(modifier = Modifier.width(SPACER_WIDTH))
        Text(
            modifier = Modifier
                .weight(0.57f)
                .testTag("standings_header_middle"),
            text = middleLabel,
            style = DSTheme.typography.body,
            color = DSTheme.colors.anthracite,
        )
        Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingLarger))
        // This label has no weight, so it is measured first at its natural width, and the weighted
        // labels share the rest.
        Text(
            modifier = Modifier.testTag("standings_header_points"),
            text = stringResource(R.string.standings_points),
            style = DSTheme.typography.body,
            color = DSTheme.colors.anthracite,
        )
    }
}
