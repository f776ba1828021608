/*
 * Wraps Material3's PullToRefreshBox so that a screen supplies only a refreshing flag, a refresh
 * callback and its content, and gets the project's progress indicator by default. The default
 * indicator lambda reads the state and refreshing parameters, so a state passed in by the caller
 * also drives that default indicator.
 */
package com.alviren.mclaren.toolkit.refresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefresh(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    indicator: @Composable BoxScope.() -> Unit = {
        PullToRefreshProgressIndicator(
            state = state,
            refreshing = refreshing,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    },
    content: @Composable BoxScope.() -> Unit,
) {
    // The box calls onRefresh once a pull passes its threshold. The indicator stays visible until
    // the caller sets refreshing back to false.
    PullToRefreshBox(
        content = { content() },
        modifier = modifier,
        state = state,
        isRefreshing = refreshing,
        onRefresh = onRefresh,
        indicator = indicator
    )
}
