/*
 * Suspend wrappers around the manager for one videoId: read one state snapshot, pause, or pass
 * every state emission to a BloomreachEventCollector.
 */
package app.video.player

import app.compose.bridge.BloomreachEventCollector
import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager
import kotlinx.coroutines.flow.firstOrNull

class PlayerStateSuspend(private val manager: VideoPlayerManager, private val videoId: String) {
    /**
     * Null if the flow completes without emitting.
     */
    suspend fun getState() = manager.observeState(videoId).firstOrNull()
    suspend fun upState() = manager.pause(videoId)
    suspend fun observerState() =
        manager.observeState(videoId).collect(BloomreachEventCollector(videoId, manager, 7))
}
