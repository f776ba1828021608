/*
 * Settings for loading one video: its id, autoplay, start position and fullscreen.
 */
package com.alviren.mclaren.domain.toolkit.video.model

data class VideoConfig(
    val videoId: String,
    val autoPlay: Boolean = false,
    val startPosition: Long = 0L,
    val fullscreen: Boolean = false
)
