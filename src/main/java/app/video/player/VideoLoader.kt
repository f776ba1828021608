/*
 * Loads a video into the manager unless skipLoad is set. It prefers the player's current state
 * over the supplied start position and defaults to playing.
 */
package app.video.player

import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager
import com.alviren.mclaren.domain.toolkit.video.model.VideoConfig
import kotlinx.coroutines.withTimeoutOrNull

class VideoLoader(private val skipLoad: Boolean, private val manager: VideoPlayerManager, private val videoId: String, private val startPosition: Long, ) {
    suspend fun load() {
        if (!skipLoad) {
            // Waits at most 100 ms for the current player state
            val state = withTimeoutOrNull(100L) { PlayerStateSuspend(manager, videoId).getState() }
            // On timeout or no state it falls back, e.g. startPosition 3000 gives
            // VideoConfig(videoId, true, 3000).
            val realPosition = state?.position ?: startPosition
            val realPlaying = state?.isPlaying ?: true
            manager.loadVideo(
                VideoConfig(
                    videoId,
                    realPlaying,
                    realPosition,
                )
            )
        }
    }
}
