/*
 * Renders driver standings from a standings feed item as a header row labelled with the driver
 * string, then one full-width row per driver. The caller's modifier is extended with a test tag,
 * so UI tests can find this block.
 */
package com.alviren.mclaren.presentation.feed.standings.snapshot.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.standings.StandingsHeaderRow

@Composable
fun DriversContent(
    standings: FeedItem.Standings,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.testTag("drivers_content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StandingsHeaderRow(
            middleLabel = stringResource(R.string.standings_driver),
        )
        // The header sits outside this inner column, so the small spacing applies only between
        // driver rows.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                DSTheme.dimensions.contentSpacingSmaller
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows follow the order of standings.drivers as given, and an empty list leaves only
            // the header.
            standings.drivers.forEach { driver ->
                DriverRow(
                    driver = driver,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
