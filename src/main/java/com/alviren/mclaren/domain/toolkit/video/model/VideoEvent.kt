/*
 * Defines the closed set of playback events a `when` can match exhaustively; every case except the
 * exit-completed signal carries the video id, and three cases also carry a position.
 */
package com.alviren.mclaren.domain.toolkit.video.model

/**
 * Represents events that can occur during video playback.
 */
sealed class VideoEvent {
    data class Loaded(val videoId: String) : VideoEvent()
    data class Playing(val videoId: String) : VideoEvent()
    data class Paused(val videoId: String) : VideoEvent()
    data class Ended(val videoId: String) : VideoEvent()
    data class Error(val videoId: String, val message: String) : VideoEvent()
    data class PositionChanged(val videoId: String, val position: Long) : VideoEvent()
    /**
     * Position is a Long, the same type as PlayerState.position and VideoConfig.startPosition.
     */
    data class FullscreenRequested(val videoId: String, val position: Long) : VideoEvent()
    data class FullscreenExited(val videoId: String, val position: Long) : VideoEvent()
    /** Signals that leaving fullscreen has completed. */
    data object FullScreenExitCompleted : VideoEvent()
}
