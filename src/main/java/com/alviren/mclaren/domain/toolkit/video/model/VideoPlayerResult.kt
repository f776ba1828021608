package com.alviren.mclaren.domain.toolkit.video.model

/**
 * Represents the result of video player operations.
 */
sealed class VideoPlayerResult {
    /**
     * Success carries no data; a failure carries only a message.
     */
    data object Success : VideoPlayerResult()
    data class Error(val message: String) : VideoPlayerResult()
}
