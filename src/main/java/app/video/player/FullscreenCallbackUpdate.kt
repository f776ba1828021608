/*
 * Re-registers the fullscreen overlay's callbacks for one video, but only when fullscreen is
 * enabled and the overlay is already showing. Refreshes then go to a new VideoLaunchCallback built
 * from the same activity, manager and handlers.
 */
package app.video.player

import android.app.Activity
import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager
import com.alviren.mclaren.toolkit.video.VideoFullscreenOverlay

class FullscreenCallbackUpdate(
    private val fullscreenEnabled: Boolean,
    private val activity: Activity,
    private val videoId: String,
    private val vpManager: VideoPlayerManager,
    private val onExpand: (Any?) -> Unit,
    private val onCollapse: (Any?) -> Unit,
) {
    fun update() {
        // If either check fails, nothing changes.
        if (fullscreenEnabled && VideoFullscreenOverlay.isShowing(activity)) {
            VideoFullscreenOverlay.updateCallbacks(
                activity,
                videoId,
                VideoLaunchCallback(activity, vpManager, onExpand, onCollapse)::onRefreshFullscreen,
            )
        }
    }
}
