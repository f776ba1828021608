/*
 * Animates the pager to a fixed target page when invoked.
 */
package composable.wrappers

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollToPageEffect(private val targetPage: Int, private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Skips the animation when already there, so repeated runs do nothing.
        if (pagerState.currentPage != targetPage) {
            pagerState.animateScrollToPage(targetPage)
        }
    }

}
