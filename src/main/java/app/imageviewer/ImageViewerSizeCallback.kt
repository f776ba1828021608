package app.imageviewer

import androidx.compose.ui.unit.IntSize
import coil3.compose.AsyncImagePainter
import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState

/**
 * Kind 0 stores the measured viewport size; any other kind stores the pixel size
 * of the successfully loaded image.
 */
internal class ImageViewerSizeCallback(
    private val state: ImageViewerState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            // The event must be an IntSize here, or the cast throws ClassCastException.
            0 -> state.viewportSize = event as IntSize
            else -> {
                // Any other state, such as Loading or Error, throws ClassCastException, so
                // non-zero kinds must only receive success events.
                val success = event as AsyncImagePainter.State.Success
                state.imagePxSize = IntSize(success.result.image.width, success.result.image.height)
            }
        }
    }
}
