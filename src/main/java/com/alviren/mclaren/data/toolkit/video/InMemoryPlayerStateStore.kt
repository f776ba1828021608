/*
 * Holds one PlayerState per video id in memory and folds each incoming event into it. Play, pause
 * and load events set their flags, and Ended also resets the position to zero.
 */
package com.alviren.mclaren.data.toolkit.video

import com.alviren.mclaren.domain.toolkit.video.PlayerStateStore
import com.alviren.mclaren.domain.toolkit.video.model.PlayerState
import com.alviren.mclaren.domain.toolkit.video.model.VideoEvent
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.annotation.Single

@Single
class InMemoryPlayerStateStore : PlayerStateStore {

    private val states = ConcurrentHashMap<String, PlayerState>()

    override fun apply(videoId: String, event: VideoEvent) {
        // An unknown id starts from the PlayerState defaults. Any event, even one the else branch
        // ignores such as PositionChanged, leaves an entry for the id.
        val current = states[videoId] ?: PlayerState()
        val updated = when (event) {
            is VideoEvent.Playing -> current.copy(isPlaying = true)
            is VideoEvent.Paused -> current.copy(isPlaying = false)
            is VideoEvent.Ended -> current.copy(position = 0L, isPlaying = false)
            is VideoEvent.Loaded -> current.copy(isLoaded = true)
            else -> current
        }
        states[videoId] = updated
    }

    override fun get(videoId: String): PlayerState? = states[videoId]

    override fun remove(videoId: String) {
        states.remove(videoId)
    }
}
