/*
 * Feeds nested-scroll deltas into a pull gesture. Downward movement left over after the child
 * scrolls, and upward movement before the child scrolls, go through converter, and its result is
 * reported as the consumed vertical amount. Scroll hooks act only when enabled and the source is
 * user input, while flings always reach onFling first.
 */
package app.pullrefresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class NestedScrollConnector(
    private val converter: (consumedOffsetY: Float) -> Float,
    private val onFling: suspend (velocityY: Float) -> Float,
    private val enabled: Boolean,
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ) = when (enabled && source == NestedScrollSource.UserInput && available.y > 0) {
        true -> Offset(0f, converter(available.y))
        false -> Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity) =
        Velocity(0f, onFling(available.y))

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ) = when (enabled && source == NestedScrollSource.UserInput && available.y < 0) {
        true -> Offset(0f, converter(available.y))
        false -> Offset.Zero
    }
}
