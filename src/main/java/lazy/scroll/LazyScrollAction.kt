/*
 * Performs one scroll on a list, chosen by kind: a two-pixel nudge, an animated or instant move
 * one item forward or back from the first visible item, or an animated return to the top.
 */
package lazy.scroll

import androidx.compose.foundation.lazy.LazyListState

internal class LazyScrollAction(
    val kind: Int,
    val listState: LazyListState,
) {

    suspend fun perform() {
        // Any kind outside 0 to 4, negatives included, animates to item 0.
        when (kind) {
            // scrollBy is only reachable inside a ScrollScope, so the nudge is wrapped in scroll.
            0 -> listState.scroll { scrollBy(pixels = 2f) }
            1 -> listState.scrollByStep(forward = true)
            2 -> listState.scrollByStep(forward = false)
            3 -> listState.hopAndScrollStep(forward = true)
            4 -> listState.hopAndScrollStep(forward = false)
            else -> listState.animateScrollToItem(index = 0)
        }
    }

    private suspend fun LazyListState.scrollByStep(forward: Boolean) {
        val stride = if (forward) +1 else -1
        try {
            animateScrollToItem(firstVisibleItemIndex + stride)
        } catch (e: IllegalArgumentException) {
            // An out-of-range target index is ignored
        }
    }

    private suspend fun LazyListState.hopAndScrollStep(forward: Boolean) {
        val stride = if (forward) +1 else -1
        try {
            scrollToItem(firstVisibleItemIndex + stride)
        } catch (e: IllegalArgumentException) {
            // An out-of-range target index is ignored
        }
    }
}
