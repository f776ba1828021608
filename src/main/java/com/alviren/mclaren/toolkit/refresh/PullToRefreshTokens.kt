/*
 * Fixed sizes and timing shared by the pull-to-refresh indicator.
 */
package com.alviren.mclaren.toolkit.refresh

import androidx.compose.ui.unit.dp

object PullToRefreshTokens {
    const val CROSSFADE_DURATION_MILLIS = 500
    val spinnerSize = 40.dp
    val positionalThreshold = 80.dp
}
