/*
 * Maps each VideoError to a VideoPlayerResult.Error whose message names the video id and the
 * cause.
 */
@file:JvmName("VideoErrorKt")

package com.alviren.mclaren.data.toolkit.video.model

import com.alviren.mclaren.domain.toolkit.video.model.VideoPlayerResult

/**
 * The when is exhaustive over the sealed interface, so a new subtype fails to compile until it
 * gets a branch; OperationFailed("v1", "play", "timeout") yields "play failed for v1: timeout".
 */
fun toDomainResult(error: VideoError): VideoPlayerResult.Error = with(error) { when (this) {
    is VideoError.PlayerNotInitialized -> VideoPlayerResult.Error("Player not initialized: $videoId")
    is VideoError.LoadFailed -> VideoPlayerResult.Error("Load failed for $videoId: $reason")
    is VideoError.OperationFailed -> VideoPlayerResult.Error("$op failed for $videoId: $reason")
} }
