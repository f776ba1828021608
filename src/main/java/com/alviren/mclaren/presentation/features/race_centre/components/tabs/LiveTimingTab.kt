/*
 * Chooses the live timing tab content from the session state: the leaderboard for any state other
 * than BUILDUP and UPCOMING, otherwise an empty-state message built from two string resources. The
 * modifier goes to whichever branch runs, while drivers, laps, session type, list state and scroll
 * connection reach only the leaderboard.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.presentation.features.race_centre.components.EmptyStateContent
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.LiveTimingLeaderboard
import com.alviren.mclaren.presentation.resources.R
import kotlinx.collections.immutable.ImmutableList

@Composable
fun LiveTimingTab(
    drivers: ImmutableList<ZalbeTecDriver>,
    laps: ZalbeTecLaps?,
    sessionState: SessionStateType,
    sessionType: SessionType,
    listState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    modifier: Modifier = Modifier,
) {
    // Written as an exclusion, so REVIEW and any state later added to SessionStateType fall
    // through to the leaderboard rather than the empty state.
    if (sessionState != SessionStateType.BUILDUP && sessionState != SessionStateType.UPCOMING) {
        LiveTimingLeaderboard(
            drivers = drivers,
            laps = laps,
            sessionState = sessionState,
            sessionType = sessionType,
            listState = listState,
            nestedScrollConnection = nestedScrollConnection,
            modifier = modifier,
        )
    } else {
        // No driver or lap data is shown in this branch, even when drivers is non-empty.
        EmptyStateContent(
            message = stringResource(R.string.race_centre_box_box_text),
            modifier = modifier,
            subtitle = stringResource(R.string.race_centre_timing_coming_soon),
        )
    }
}
