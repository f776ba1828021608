/*
 * Builds the indicator slot for a pull-to-refresh box. The slot is a BoxScope lambda that places
 * the progress indicator at the top centre, driven by the given state and refreshing flag.
 */
package app.refresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.toolkit.refresh.PullToRefreshProgressIndicator

/**
 * Returns a lambda rather than drawing, because Modifier.align is only available inside the
 * caller's BoxScope.
 */
fun PullToRefreshIndicatorContent(
    pullToRefreshState: PullToRefreshState,
    refreshing: Boolean,
): @Composable BoxScope.() -> Unit = {
    val modifier = Modifier.align(Alignment.TopCenter)
    PullToRefreshProgressIndicator(pullToRefreshState, refreshing, modifier)
}
