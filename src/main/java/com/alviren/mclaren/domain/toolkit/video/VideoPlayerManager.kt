/*
 * Contract for controlling video playback by video id: loading a config, playing, pausing,
 * switching between inline and fullscreen, and releasing. Each suspend operation reports its
 * outcome as a VideoPlayerResult. Events and per-video state are exposed as Flows. Contexts and
 * views are typed Any, which keeps platform view classes out of this interface.
 */
package com.alviren.mclaren.domain.toolkit.video

import com.alviren.mclaren.domain.toolkit.video.model.PlayerState
import com.alviren.mclaren.domain.toolkit.video.model.VideoConfig
import com.alviren.mclaren.domain.toolkit.video.model.VideoEvent
import com.alviren.mclaren.domain.toolkit.video.model.VideoPlayerResult
import kotlinx.coroutines.flow.Flow

interface VideoPlayerManager {

    fun observeEvents(): Flow<VideoEvent>

    /**
     * fullscreen defaults to false, so callers that omit it read the non-fullscreen player's
     * position.
     */
    fun getCurrentPosition(videoId: String, fullscreen: Boolean = false): Long

    suspend fun loadVideo(config: VideoConfig): VideoPlayerResult

    /**
     * onCollapseClick defaults to an empty lambda when callers omit it.
     */
    fun refreshFullscreenMediaController(videoId: String, onCollapseClick: () -> Unit = {})

    /**
     * Both the context and the returned view are typed Any, so callers must cast the result to
     * their platform view type before using it.
     */
    fun createFullscreenPlayerView(videoId: String, context: Any): Any

    fun getInlinePlayerView(videoId: String, context: Any): Any

    suspend fun play(videoId: String): VideoPlayerResult

    suspend fun pause(videoId: String): VideoPlayerResult

    fun observeState(videoId: String): Flow<PlayerState>

    suspend fun enterFullscreen(videoId: String, position: Long, playing: Boolean): VideoPlayerResult

    suspend fun exitFullscreen(videoId: String, position: Long, playing: Boolean): VideoPlayerResult

    suspend fun release(videoId: String): VideoPlayerResult
}
