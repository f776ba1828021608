/*
 * Shows a race weekend schedule backed by a view model that has one instance per race weekend id.
 * The RaceWeekend is handed to the view model through Koin parameters. The view collects the view
 * model's uiState and draws a shimmer skeleton while the state is Loading, or the schedule table
 * once it is Ready. In the Ready state, title, table and mode come from the state, but the
 * time-zone label is read directly from raceWeekend. Toggle changes are sent back to the view
 * model through onTimeZoneModeChanged.
 */
package com.alviren.mclaren.presentation.shared.session

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.session.RaceWeekend
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.session.state.RaceWeekendUiState
import com.alviren.mclaren.presentation.shared.session.state.RaceWeekendViewModel
import com.alviren.mclaren.toolkit.loading.shimmerLoading
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Placeholder heights for the skeleton's title bar and its rows.
 */
val skeletonTitleHeight = 20.dp
val skeletonRowHeight = 44.dp

@Composable
fun RaceWeekendScheduleSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(DSTheme.colors.surfaceBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title placeholder covers 40% of the width, so it reads as a heading rather than a
        // row.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(0.4f)
                    .height(skeletonTitleHeight)
                    .background(DSTheme.colors.surfaceBase)
                    .shimmerLoading(1300, backgroundColor = DSTheme.colors.surfaceBase),
        )
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingMedium))
        // Three row placeholders are always drawn, whatever the number of sessions.
        repeat(3) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(skeletonRowHeight)
                        .background(DSTheme.colors.surfaceBase)
                        .shimmerLoading(1300, backgroundColor = DSTheme.colors.surfaceBase),
            )
            Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))
        }
    }
}

@Composable
fun RaceWeekendScheduleView(
    raceWeekendId: String,
    raceWeekend: RaceWeekend,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Putting the id in the key gives each race weekend its own view model. The parametersOf block
    // runs only when that instance is first created, so a later raceWeekend with the same id
    // reaches the existing instance unchanged.
    val viewModel =
        koinViewModel<RaceWeekendViewModel>(key = "raceWeekend-$raceWeekendId") {
            parametersOf(raceWeekend)
        }
    // collectAsState recomposes this branch each time uiState emits a new state.
    when (val uiState = viewModel.uiState.collectAsState().value) {
        RaceWeekendUiState.Loading -> RaceWeekendScheduleSkeleton(modifier)
        is RaceWeekendUiState.Ready ->
            RaceWeekendScheduleTable(
                title = uiState.title,
                table = uiState.table,
                trackTimeZoneLabel = raceWeekend.trackTimeZoneIdentifier,
                mode = uiState.mode,
                onModeChange = viewModel::onTimeZoneModeChanged,
                onLinkClick = onLinkClick,
                modifier = modifier,
            )
    }
}
