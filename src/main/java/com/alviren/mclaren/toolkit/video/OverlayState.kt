/*
 * Holds the state of one fullscreen video overlay: the player view, the video id, an orientation
 * value, a position getter and the exit and refresh callbacks.
 */
package com.alviren.mclaren.toolkit.video

import android.view.View

internal class OverlayState(
    val playerView: View,
    val currentVideoId: String,
    var lastOrientation: Int,
    val getPosition: () -> Long,
    var onExitFullscreen: ((String, Long) -> Unit)?,
    val onRefreshMediaController: ((() -> Unit) -> Unit)?,
) {
    /**
     * These three callback holders start null and are filled in after construction.
     */
    var backPressedCallback: androidx.activity.OnBackPressedCallback? = null
    var configCallback: android.content.ComponentCallbacks? = null
    var lifecycleObserver: androidx.lifecycle.DefaultLifecycleObserver? = null
    /**
     * Must be assigned before it is read, or lateinit access throws.
     */
    lateinit var overlayContainer: android.widget.FrameLayout
    var isExiting: Boolean = false

    companion object {
        /**
         * The factory requires a non-null exit callback, but the stored property is nullable and
         * can be cleared later.
         */
        fun create(
            playerView: View,
            videoId: String,
            orientation: Int,
            getPosition: () -> Long,
            onExitFullscreen: (title: String, pos: Long) -> Unit,
            onRefreshMediaController: ((() -> Unit) -> Unit)? = null,
        ) =
            OverlayState(
                playerView,
                videoId,
                orientation,
                getPosition,
                onExitFullscreen,
                onRefreshMediaController,
            )
    }
}
