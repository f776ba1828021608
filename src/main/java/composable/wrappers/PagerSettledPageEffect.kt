/*
 * Passes the pager's current page to a callback when invoked, but only after scrolling has
 * stopped.
 */
package composable.wrappers

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerSettledPageEffect(private val pagerState: PagerState, private val onPageSettled: Function1<Int, Unit>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Calls made mid-scroll report nothing.
        if (!pagerState.isScrollInProgress) {
            onPageSettled(pagerState.currentPage)
        }
    }

}
