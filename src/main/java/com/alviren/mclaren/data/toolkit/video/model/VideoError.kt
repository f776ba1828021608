package com.alviren.mclaren.data.toolkit.video.model

sealed interface VideoError {
    data class PlayerNotInitialized(val videoId: String) : VideoError
    data class LoadFailed(val videoId: String, val reason: String) : VideoError
    data class OperationFailed(val videoId: String, val op: String, val reason: String) : VideoError
}
