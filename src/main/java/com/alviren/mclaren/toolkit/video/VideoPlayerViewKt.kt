/*
 * Shows a video inline through a VideoPlayerManager and hands it to a fullscreen overlay on
 * request. VideoPlayerView holds the one shared state, isFullscreen, and passes it to helper
 * effects that load the video, hide the inline view, and refresh the overlay's exit callback. The
 * manager's events drive fullscreen: a FullscreenRequested event shows the overlay with a separate
 * fullscreen view, then puts the manager into fullscreen. The overlay's exit callback clears the
 * flag, exits the manager's fullscreen and reports ExitFullscreen, which re-keys SetupPlayer and
 * reloads the inline video. A global coordinator pauses this video when another one starts.
 */
package com.alviren.mclaren.toolkit.video

import android.app.Activity
import android.view.View
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager
import com.alviren.mclaren.domain.toolkit.video.model.VideoConfig
import com.alviren.mclaren.domain.toolkit.video.model.VideoEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal const val VIDEO_TRANSITION_TAG = "video_player_transition_"
/**
 * Test tag on the AndroidView that hosts the manager's inline player view.
 */
internal const val BRIGHTCOVE_EXOPLAYER_VIEW_TAG = "brightcove_exoplayer_view"

/** Test tag for the inline Brightcove player wrapper. */
internal const val BRIGHTCOVE_PLAYER_INLINE_TAG = "brightcove_player_inline"


/**
 * onExpand gets both EnterFullscreen and ExitFullscreen actions, and onCollapse runs just before
 * fullscreen is entered; startPosition is used only when the manager has no state for the video.
 */
@Composable
fun VideoPlayerView(
    videoId: String,
    modifier: Modifier = Modifier,
    startPosition: Long = 0L,
    onExpand: (PlayerAction) -> Unit = {},
    onCollapse: () -> Unit = {},
) {
    val videoManager: VideoPlayerManager = KoinJavaComponent.getKoin().get()
    // The player must be hosted in an Activity, because the overlay is looked up per activity and
    // a null or other context makes this cast throw.
    val context = LocalActivity.current as Activity

    // Starts from whether the overlay is showing this video, so a player recreated during its
    // fullscreen keeps its inline view hidden and does not reload.
    var isFullscreen by remember {
        mutableStateOf(
            VideoFullscreenOverlay.isShowing(context) &&
                VideoFullscreenOverlay.getCurrentVideoId(context) == videoId
        )
    }


    PauseOnDispose(videoId, videoManager)
    RegisterWithPlaybackCoordinator(videoId, videoManager)
    RefreshOverlayCallbacksOnRecomposition(
        videoId,
        context,
        videoManager,
        isFullscreen,
        onExpand
    ) { isFullscreen = it }
    SetupPlayer(videoId, startPosition, videoManager, isFullscreen)
    // Overlay callbacks write isFullscreen through this lambda, so a change recomposes the view
    // and re-runs the effects keyed on it.
    HandleFullscreenEvents(
        videoId, context, videoManager, onExpand, onCollapse,
        onFullscreenChanged = { isFullscreen = it })
    InlinePlayerView(videoId, videoManager, context, isFullscreen, modifier)
}

@Composable
private fun HandleFullscreenEvents(
    videoId: String,
    context: Activity,
    videoManager: VideoPlayerManager,
    onExpand: (PlayerAction) -> Unit,
    onCollapse: () -> Unit,
    onFullscreenChanged: (Boolean) -> Unit
) {
    // Keyed on videoId only, so collection restarts when the id changes, and the handlers drop
    // events for other videos.
    LaunchedEffect(videoId) {
        videoManager.observeEvents().collect { event ->
            when (event) {
                is VideoEvent.FullscreenRequested -> handleFullscreenRequested(
                    event, videoId, context, videoManager, onExpand, onCollapse, onFullscreenChanged
                )
                is VideoEvent.FullscreenExited -> handleFullscreenExited(context, event, videoId)
                else -> Unit
            }
        }
    }
}

// Closes the overlay only when it is still showing this player's video.
private fun handleFullscreenExited(activity: Activity, event: VideoEvent.FullscreenExited, videoId: String) {
    if (event.videoId == videoId) {
        // Checks the overlay still shows this id, so an exit event never closes an overlay opened
        // for another video.
        if (VideoFullscreenOverlay.isShowing(activity) &&
            VideoFullscreenOverlay.getCurrentVideoId(activity) == videoId
        ) {
            VideoFullscreenOverlay.requestExit(activity)
        }
    }
}

private suspend fun handleFullscreenRequested(
    event: VideoEvent.FullscreenRequested,
    videoId: String,
    activity: Activity,
    videoManager: VideoPlayerManager,
    onExpand: (PlayerAction) -> Unit,
    onCollapse: () -> Unit,
    onFullscreenChanged: (Boolean) -> Unit
) {
    if (event.videoId != videoId) return
    // An overlay already showing any video blocks a second one from stacking on top.
    if (VideoFullscreenOverlay.isShowing(activity)) return
    onCollapse()
    // Set before the overlay appears, so the inline view hides and SetupPlayer skips reloading
    // while fullscreen.
    onFullscreenChanged(true)
    val fullscreenView = videoManager.createFullscreenPlayerView(videoId, activity) as View
    // The overlay gets a supplier for the current position, the exit callback, and a hook that
    // rebuilds the fullscreen media controller with the overlay's collapse handler.
    VideoFullscreenOverlay.show(
        activity,
        fullscreenView,
        videoId,
        { videoManager.getCurrentPosition(videoId, true) },
        { exitedVideoId: String, position: Long ->
            onFullscreenChanged(false)
            exitFullscreen(videoManager, exitedVideoId, position)
            onExpand(PlayerAction.ExitFullscreen(exitedVideoId, position))
        },
        { onCollapseClick -> videoManager.refreshFullscreenMediaController(videoId, onCollapseClick) }
    )
    // The manager enters fullscreen only after the overlay is showing, starting from the position
    // carried in the request.
    videoManager.enterFullscreen(videoId, event.position, true)
    onExpand(PlayerAction.EnterFullscreen(event.videoId, event.position))
}

@Composable
private fun InlinePlayerView(
    videoId: String,
    videoManager: VideoPlayerManager,
    context: Activity,
    isFullscreen: Boolean,
    modifier: Modifier
) {
    Box(
        modifier = modifier.testTag(BRIGHTCOVE_PLAYER_INLINE_TAG),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory runs once per AndroidView, while update re-runs whenever isFullscreen
        // changes.
        AndroidView(
            factory = { viewContext -> videoManager.getInlinePlayerView(videoId, viewContext) as View },
            modifier = Modifier
                .fillMaxSize()
                .testTag(BRIGHTCOVE_EXOPLAYER_VIEW_TAG),
            update = { view ->
                view.visibility =
                    if (isFullscreen && VideoFullscreenOverlay.isShowing(context)) View.INVISIBLE else View.VISIBLE
            }
        )
    }
}

@Composable
private fun PauseOnDispose(videoId: String, videoManager: VideoPlayerManager) {
    DisposableEffect(videoId) {
        onDispose {
            // onDispose cannot suspend, so the pause runs on a new MainScope, while the
            // coordinator is told at once.
            MainScope().launch { videoManager.pause(videoId) }
            GlobalVideoPlaybackCoordinator.onBrightcovePlaybackStopped(videoId)
        }
    }
}

@Composable
private fun RefreshOverlayCallbacksOnRecomposition(
    videoId: String,
    context: Activity,
    videoManager: VideoPlayerManager,
    isFullscreen: Boolean,
    onExpand: (PlayerAction) -> Unit,
    onFullscreenChanged: (Boolean) -> Unit
) {
    // Re-run when isFullscreen changes or videoId changes
    LaunchedEffect(videoId, isFullscreen) {
        // A player recreated during fullscreen did not open the overlay, so its exit callback is
        // replaced with lambdas holding this instance's onExpand and state setter.
        if (isFullscreen && VideoFullscreenOverlay.getCurrentVideoId(context) == videoId) {
            VideoFullscreenOverlay.updateCallbacks(
                context,
                videoId,
                { exitedVideoId: String, position: Long ->
                    onFullscreenChanged(false)
                    exitFullscreen(videoManager, exitedVideoId, position)
                    onExpand(PlayerAction.ExitFullscreen(exitedVideoId, position))
                },
            )
        }
    }
}

@Composable
private fun RegisterWithPlaybackCoordinator(videoId: String, videoManager: VideoPlayerManager) {
    LaunchedEffect(videoId) {
        // Each start of this video pauses whichever other video played before it; this one is
        // paused the same way when another starts.
        videoManager.observeEvents().collect { event ->
            if (event is VideoEvent.Playing && event.videoId == videoId) {
                // The coordinator stores this lambda and calls it to pause the video when a
                // different one starts.
                GlobalVideoPlaybackCoordinator.onBrightcovePlaybackStarted(videoId) {
                    MainScope().launch { videoManager.pause(videoId) }
                }
            }
        }
    }
}

// The overlay's exit callback can't suspend, so the manager's exit runs on a new MainScope.
private fun exitFullscreen(videoManager: VideoPlayerManager, videoId: String, position: Long) {
    MainScope().launch { videoManager.exitFullscreen(videoId, position, true) }
}

@Composable
private fun SetupPlayer(
    videoId: String,
    startPosition: Long,
    videoManager: VideoPlayerManager,
    isFullscreen: Boolean
) {
    // Load the video unless it is showing fullscreen
    LaunchedEffect(videoId, isFullscreen) {
        // Keyed on isFullscreen, so leaving fullscreen loads the video again. A known state gives
        // the position and whether it plays; else it plays from startPosition.
        if (!isFullscreen) {
            // firstOrNull waits for the first emitted state, or gives null if the flow ends empty.
            val state = videoManager.observeState(videoId).firstOrNull()
            // With no state, it loads VideoConfig(videoId, true, startPosition); with a state that
            // is paused at 5000, it loads paused at 5000.
            videoManager.loadVideo(VideoConfig(videoId, state?.isPlaying ?: true, state?.position ?: startPosition))
        }
    }
}
