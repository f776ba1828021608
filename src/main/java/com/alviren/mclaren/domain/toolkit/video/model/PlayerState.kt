package com.alviren.mclaren.domain.toolkit.video.model

/**
 * Represents the current state of the video player.
 */
data class PlayerState(
    val position: Long = 0L,
    val isPlaying: Boolean = false,
    val isLoaded: Boolean = false
)
