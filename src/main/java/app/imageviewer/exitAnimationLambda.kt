package app.imageviewer

import androidx.compose.foundation.pager.PagerState
import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState
import com.alviren.mclaren.presentation.shared.fullscreenimage.animateExit

/** Runs the exit animation on every [ImageViewerState] in turn, then reports the pager's current page. */
internal suspend fun exitAnimationLambda(
    stateList: List<ImageViewerState>,
    onPageSettled: (Int) -> Unit,
    pagerState: PagerState
) {
    // Exit animations run one after another, in list order, not in parallel.
    stateList.forEach { viewerState -> animateExit(viewerState) }
    // The page is reported only after every exit animation has returned.
    onPageSettled(pagerState.currentPage)
}
