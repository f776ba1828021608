/*
 * Shows the zoomable image for one pager page by picking the image and its viewer state at the
 * same page index, and passes the zoom limits, scope and dismiss callback through unchanged.
 */
package app.imageviewer

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState
import com.alviren.mclaren.presentation.shared.fullscreenimage.ZoomableImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the zoomable image for [page] inside the horizontal pager, paired with its viewer state.
 */
@Composable
fun PagerScope.PagerImageContent(
    page: Int,
    images: ImmutableList<Image>,
    states: ImmutableList<ImageViewerState>,
    minScale: Float,
    maxScale: Float,
    scope: CoroutineScope,
    onDismiss: () -> Unit
) {
    // Both lists are indexed by page, so each must have an entry for every page; a page past
    // either list's end throws IndexOutOfBoundsException.
    ZoomableImage(
        image = images[page],
        state = states[page],
        minScale = minScale,
        maxScale = maxScale,
        scope = scope,
        onDismiss = onDismiss
    )
}
