/*
 * Moves the list in a way chosen by kind; unlisted kinds animate to the item before targetIndex,
 * never below 0.
 */
package lazy.scroll

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToIndexAction(
    val kind: Int,
    val startIndex: Int,
    val listState: LazyListState,
    val targetIndex: Int,
) {

    suspend fun perform() {
        when (kind) {
            // targetIndex serves here as a pixel offset past startIndex.
            0 -> listState.scrollToItem(startIndex, targetIndex)
            1 -> {
                // Unlike kind 2, kind 1 does nothing while a scroll is in progress.
                if (!listState.isScrollInProgress) {
                    val current = listState.firstVisibleItemIndex
                    if (current != targetIndex) listState.scrollToItem(targetIndex)
                }
            }
            2 -> {
                val current = listState.firstVisibleItemIndex
                if (current != targetIndex) listState.scrollToItem(targetIndex)
            }
            else -> listState.animateScrollToItem(maxOf(0, targetIndex - 1))
        }
    }
}
