/*
 * Turns fullscreen exit and refresh callbacks, each given a video id and cached position, into
 * main-thread coroutines that build an ExitFullscreenJob or ExitFullscreenTask from the stored
 * activity, manager and handlers.
 */
package app.video.player

import android.app.Activity
import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager
import com.alviren.mclaren.toolkit.video.ExitFullscreenJob
import com.alviren.mclaren.toolkit.video.ExitFullscreenTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class VideoLaunchCallback(
    private val activity: Activity,
    private val manager: VideoPlayerManager,
    private val onExpand: (Any?) -> Unit,
    private val onCollapse: (Any?) -> Unit,
) {
    fun onFullscreenExit(vid: String, cachedPos: Long) {
        // A new MainScope per call leaves the coroutine unbound to any caller lifecycle.
        MainScope().launch {
            ExitFullscreenJob(activity, manager, vid, cachedPos, onExpand, onCollapse)
        }
    }

    fun onRefreshFullscreen(vid: String, cachedPos: Long) {
        MainScope().launch {
            ExitFullscreenTask(activity, manager, vid, cachedPos, onExpand, onCollapse)
        }
    }
}
