/*
 * Draws the pull-refresh indicator centred in a full-size box, switching on refreshing between an
 * indeterminate spinner and the arrow indicator that follows state's pull progress.
 */
package app.pullrefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.pullrefresh.CircularArrowIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.c
import androidx.compose.material.pullrefresh.d
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class PullRefreshIndicatorContent(
    private val color: Color,
    private val state: PullRefreshState,
) {
    @Composable
    operator fun invoke(refreshing: Boolean) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Both branches use the same size, twice this sum, so the indicator keeps its
            // footprint when refreshing toggles.
            val diameter = d + c
            if (refreshing) {
                CircularProgressIndicator(
                    Modifier.size(diameter * 2),
                    color,
                    d
                )
            } else {
                CircularArrowIndicator(state, color, Modifier.size(diameter * 2))
            }
        }
    }
}
