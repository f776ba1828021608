package app.video.player

import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Holds the target videoId and the video manager used for playback control.
 */
class VideoCommand(
    val manager: VideoPlayerManager,
    val videoId: String,
) {
    /**
     * Returns the current playback position.
     */
    fun getPosition() = manager.getCurrentPosition(videoId, true)

    /**
     * Initiates video pause.
     * Dispatches on a new coroutine since pause() is suspend function.
     */
    fun pause() {
        // Returns before the pause happens: each call launches on a new main-thread MainScope, so
        // pause() never waits for the manager.
        MainScope().launch { manager.pause(videoId) }
    }
}
