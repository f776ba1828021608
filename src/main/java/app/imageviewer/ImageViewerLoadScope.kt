package app.imageviewer

import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts two state effects of the image viewer side by side:
 *   kind 0 → effects 0 and 1
 *   otherwise → effects 2 and 3
 */
internal class ImageViewerLoadScope(
    private val state: ImageViewerState,
    private val kind: Int,
) : suspend (CoroutineScope) -> Job {
    /**
     * Only the second launched Job is returned; cancelling it leaves the first effect running
     * until the scope itself is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope): Job {
        return when (kind) {
            0 -> {
                // Both effects share the same state and run concurrently.
                scope.launch { entrySpringLambda(0, state) }
                scope.launch { entrySpringLambda(1, state) }
            }
            else -> {
                scope.launch { entrySpringLambda(2, state) }
                scope.launch { entrySpringLambda(3, state) }
            }
        }
    }
}
