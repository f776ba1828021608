/*
 * Video player interactions keyed by videoId; both full-screen events also carry a Long playback
 * position.
 */
package com.alviren.mclaren.domain.navigation.interaction

sealed interface VideoActions : FeedItemInteractions {
    data class OnVideoTapped(
        val videoId: String,
    ) : VideoActions

    data class OnVideoFullScreenRequested(
        val videoId: String,
        val position: Long,
    ) : VideoActions

    data class OnVideoFullScreenExited(
        val videoId: String,
        val position: Long,
    ) : VideoActions

    /**
     * Errors carry only a message string and no videoId.
     */
    data class OnVideoError(
        val error: String,
    ) : VideoActions
}
