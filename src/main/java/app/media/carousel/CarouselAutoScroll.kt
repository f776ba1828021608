package app.media.carousel

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/**
 * Never returns; cancelling the calling coroutine stops it at the next delay or scroll.
 */
suspend fun autoScroll(
    pageCount: Int,
    listState: LazyListState,
) {
    while (true) {
        // Reset to first item
        listState.scrollToItem(0, 0)
        if (pageCount <= 1) awaitCancellation()
        
        // Scroll through all remaining items
        for (i in 0 until pageCount - 1) {
            delay(5000) // 5 seconds per item
            listState.animateScrollToItem(i + 1, 0)
        }
    }
}
