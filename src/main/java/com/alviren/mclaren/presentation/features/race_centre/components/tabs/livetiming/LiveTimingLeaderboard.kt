/*
 * Renders the live timing leaderboard as one scrolling list: an optional lap counter, a label for
 * the trailing timing column, then one row per driver in the order the list is given. The label is
 * chosen from the session's category and state before layout, and each row receives the same
 * category and state. Scrolling runs on the caller's list state and nested scroll connection, and
 * a striped background sits behind the list.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.background.DiagonalStripesBackground
import kotlinx.collections.immutable.ImmutableList

/**
 * Default minimum height for the leaderboard Box. It is applied through defaultMinSize, so a short
 * driver list still takes up this much room when the parent sets no minimum of its own.
 */
private val leaderboardMinHeight = 800.dp

@Composable
fun LiveTimingLeaderboard(
    drivers: ImmutableList<ZalbeTecDriver>,
    laps: ZalbeTecLaps?,
    sessionState: SessionStateType,
    sessionType: SessionType,
    listState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    modifier: Modifier = Modifier,
) {
    val sessionCategory = sessionType.category
    // Picks the heading for the last column. A race shows gap to leader while live or in buildup,
    // and points in review or upcoming. Practice shows gap, then time. Qualifying shows gap in
    // every state. For example, a practice session in REVIEW gets the time label.
    val columnLabel = when (sessionCategory) {
        SessionCategory.RACE -> when (sessionState) {
            SessionStateType.LIVE,
            SessionStateType.BUILDUP,
                -> stringResource(R.string.race_centre_live_timing_gap_to_leader)

            SessionStateType.REVIEW,
            SessionStateType.UPCOMING,
                -> stringResource(R.string.race_centre_live_timing_pts)
        }

        SessionCategory.QUALIFYING -> stringResource(R.string.race_centre_live_timing_gap)
        SessionCategory.PRACTICE -> when (sessionState) {
            SessionStateType.LIVE,
            SessionStateType.BUILDUP,
                -> stringResource(R.string.race_centre_live_timing_gap)

            SessionStateType.REVIEW,
            SessionStateType.UPCOMING,
                -> stringResource(R.string.race_centre_live_timing_time)
        }
    }
    // The stripes are declared before the list, so they draw beneath it.
    Box(
        modifier = modifier.defaultMinSize(minHeight = leaderboardMinHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        DiagonalStripesBackground(null, modifier = Modifier.fillMaxWidth())
        // Takes the caller's list state and nested scroll connection, so the parent can read or
        // drive the scroll position and share scroll deltas with enclosing scrollable content.
        LazyColumn(
            state = listState,
            verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmaller),
            contentPadding = PaddingValues(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingMedium,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection),
        ) {
            // With no lap data, the list starts at the column label.
            if (laps != null) {
                item {
                    LapCounterRow(laps)
                }
            }
            // Label of the trailing timing column
            item {
                Text(
                    text = columnLabel,
                    style = DSTheme.typography.body,
                    color = DSTheme.colors.black,
                )
            }
            // Keyed by driver, so a row moves, and rolls its position, with its driver when the
            // order changes. A driver without an id is keyed by its index instead.
            itemsIndexed(drivers, key = { index, driver -> driver.driverId.ifEmpty { index } }) { _, driver ->
                LiveTimingRow(
                    driver = driver,
                    sessionState = sessionState,
                    sessionCategory = sessionCategory,
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateItem(),
                )
                // Only McLaren drivers get the detail block. It is emitted inside the same keyed
                // item as their row, so it follows that driver when the order changes.
                if (driver.isMcLaren) {
                    McLarenDriverDetail(
                        driver = driver,
                        sessionState = sessionState,
                        sessionCategory = sessionCategory,
                        modifier = Modifier
                            .fillMaxWidth()
                            .animateItem(),
                    )
                }
            }
        }
    }
}

/**
 * Shows a lap label above the lap progress written as current/total, padded only at the start and
 * bottom. For example, current 12 and total 57 render as 12/57.
 */
@Composable
private fun LapCounterRow(laps: ZalbeTecLaps) {
    val spacing = DSTheme.dimensions.contentSpacingSmall
    Column(
        modifier = Modifier.padding(start = spacing, top = 0.dp, end = 0.dp, bottom = spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.race_centre_live_timing_lap),
            style = DSTheme.typography.body,
            color = DSTheme.colors.black,
        )
        Text(
            text = "${laps.current}/${laps.total}",
            style = DSTheme.typography.heading4Bold,
            color = DSTheme.colors.black,
        )
    }
}
