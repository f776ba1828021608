/*
 * Draws the pull-to-refresh indicator: a container that moves with the pull and holds a spinner
 * that crossfades between a pull-progress arc and an endless spin. While refreshing is false, the
 * arc length follows state.distanceFraction. Once refreshing turns true, the indeterminate spinner
 * fades in over the token duration, and it fades back out when the flag clears.
 */
package com.alviren.mclaren.toolkit.refresh

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshProgressIndicator(
    state: PullToRefreshState,
    refreshing: Boolean,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = PullToRefreshDefaults.containerColor
    // maxDistance limits how far the box moves with the pull. Here it is the 80.dp token.
    PullToRefreshDefaults.IndicatorBox(
        state = state,
        isRefreshing = refreshing,
        modifier = modifier,
        maxDistance = PullToRefreshTokens.positionalThreshold,
        containerColor = backgroundColor,
    ) {
        // Crossfade is keyed on refreshing, so each change of the flag blends the two spinners
        // over 500 ms instead of swapping them at once.
        Crossfade(
            targetState = refreshing,
            modifier = Modifier.align(Alignment.Center),
            animationSpec = tween(durationMillis = PullToRefreshTokens.CROSSFADE_DURATION_MILLIS),
        ) { isRefreshing ->
            if (isRefreshing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(PullToRefreshTokens.spinnerSize),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    strokeWidth = ProgressIndicatorDefaults.CircularStrokeWidth,
                )
            } else {
                // Progress is passed as a lambda, so distanceFraction is read when the arc is
                // drawn rather than on every recomposition. The transparent track shows only the
                // part of the arc pulled so far.
                CircularProgressIndicator(
                    progress = { state.distanceFraction },
                    modifier = Modifier.size(PullToRefreshTokens.spinnerSize),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    strokeWidth = ProgressIndicatorDefaults.CircularStrokeWidth,
                    trackColor = Color.Transparent,
                )
            }
        }
    }
}
