/*
 * Reports the pager's fractional scroll position to a callback whenever invoked; the passed scope
 * is ignored.
 */
package composable.wrappers

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollPositionEffect(private val pagerState: PagerState, private val onScrollPosition: Function1<Float, Unit>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val currentPage: Float = pagerState.currentPage.toFloat()
        // Page 2 plus offset 0.25 reports 2.25.
        onScrollPosition(currentPage + pagerState.currentPageOffsetFraction)
    }

}
