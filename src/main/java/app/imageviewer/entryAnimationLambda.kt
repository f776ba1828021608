package app.imageviewer

import androidx.compose.foundation.pager.PagerState
import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState
import com.alviren.mclaren.presentation.shared.fullscreenimage.animateEntry

/**
 * Runs the entry animation for the current page only; every other page snaps straight to
 * full alpha and full scale.
 */
internal suspend fun entryAnimationLambda(
    pagerState: PagerState,
    stateList: List<ImageViewerState>
) {
    // Read once, so a page change during the entry animation does not change which page animates.
    val settledPage = pagerState.currentPage
    stateList.forEachIndexed { index, viewerState ->
        if (index == settledPage) {
            animateEntry(viewerState)
        } else {
            // Other pages show at full alpha and scale straight away if the user swipes to them.
            viewerState.entryAlpha.snapTo(1f)
            viewerState.entryScale.snapTo(1f)
        }
    }
}
