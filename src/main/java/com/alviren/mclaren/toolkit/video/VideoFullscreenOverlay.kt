/*
 * Takes a player view out of its layout and shows it full screen over an activity's decor view,
 * keeping one overlay state per activity. show records the current orientation, forces landscape
 * and hides the system bars. On a ComponentActivity it also registers a back callback and a
 * destroy observer. requestExit undoes each step and only then calls the exit callback, with the
 * position it read first. A recreated caller can replace that callback through updateCallbacks;
 * when the activity is destroyed, its state is dropped without any callback.
 */
package com.alviren.mclaren.toolkit.video

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

/**
 * Shows a full-screen player view over an activity's whole window, one at a time per activity: landscape, system
 * bars hidden, back leaving it. Leaving restores the activity and hands the video id and the player's last
 * position to the exit callback.
 */
object VideoFullscreenOverlay {

    /**
     * Weak keys let a discarded activity be collected; entries are also removed on exit and on
     * destroy.
     */
    private val overlays = WeakHashMap<Activity, OverlayState>()

    /** True while an overlay is up in [activity] and not on its way out. */
    fun isShowing(activity: Activity): Boolean = overlays[activity]?.isExiting == false

    fun getCurrentVideoId(activity: Activity): String? = overlays[activity]?.currentVideoId

    /**
     * Puts [playerView] full screen over [activity], unless an overlay is already showing there. [getPosition]
     * reads the player's position when the overlay leaves; [onRefreshMediaController] gets the action that
     * leaves the overlay, for the player's own collapse control.
     */
    fun show(
        activity: Activity,
        playerView: View,
        videoId: String,
        getPosition: () -> Long,
        onExitFullscreen: (String, Long) -> Unit,
        onRefreshMediaController: ((() -> Unit) -> Unit)? = null,
    ) {
        // An overlay that is already up blocks a new one, even for a different video.
        if (overlays.containsKey(activity)) return
        // The current requested orientation is captured before it is overwritten below, so exit
        // can restore it.
        val state = OverlayState.create(
            playerView, videoId, activity.requestedOrientation, getPosition, onExitFullscreen, onRefreshMediaController,
        )
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        // The player view was detached first because a view that still has a parent cannot be
        // added to another.
        state.overlayContainer = FrameLayout(activity).apply {
            setBackgroundColor(Color.BLACK)
            addView(playerView, FrameLayout.LayoutParams(MATCH, MATCH))
        }
        (activity.window.decorView as ViewGroup).addView(state.overlayContainer, ViewGroup.LayoutParams(MATCH, MATCH))
        overlays[activity] = state

        // Sensor landscape allows either landscape direction, following the device.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .hide(WindowInsetsCompat.Type.systemBars())

        (activity as? ComponentActivity)?.let { owner ->
            state.backPressedCallback = object : OnBackPressedCallback(true) {
                // Registered with the activity as its owner, so the dispatcher also drops the
                // callback when the activity is destroyed.
                override fun handleOnBackPressed() = requestExit(activity)
            }.also { owner.onBackPressedDispatcher.addCallback(owner, it) }
            // A destroyed activity takes its overlay with it, without calling back.
            state.lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Only the map entry goes: the orientation is not restored and
                    // onExitFullscreen is not called.
                    overlays.remove(activity)
                }
            }.also { owner.lifecycle.addObserver(it) }
        }
        // Gives the player a way to leave full screen from its own controls.
        onRefreshMediaController?.invoke { requestExit(activity) }
    }

    /** Replaces the exit callback of the overlay showing [videoId], e.g. after its caller was recreated. */
    fun updateCallbacks(activity: Activity, videoId: String, onExitFullscreen: (String, Long) -> Unit) {
        // Nothing changes when the overlay shows another video or when no overlay is up.
        overlays[activity]?.takeIf { it.currentVideoId == videoId }?.onExitFullscreen = onExitFullscreen
    }

    /** Leaves the overlay of [activity], if one is up; a second request while leaving does nothing. */
    fun requestExit(activity: Activity) {
        val state = overlays[activity]?.takeUnless { it.isExiting } ?: return
        state.isExiting = true
        // Read before any teardown step.
        val position = state.getPosition()

        state.overlayContainer.removeView(state.playerView)
        (state.overlayContainer.parent as? ViewGroup)?.removeView(state.overlayContainer)
        activity.requestedOrientation = state.lastOrientation
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .show(WindowInsetsCompat.Type.systemBars())
        state.backPressedCallback?.remove()
        state.lifecycleObserver?.let { (activity as? ComponentActivity)?.lifecycle?.removeObserver(it) }
        // Removed before the callback runs, so the callback can call show again for this activity
        // without the containsKey check turning it away.
        overlays.remove(activity)

        state.onExitFullscreen?.invoke(state.currentVideoId, position)
    }

    private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
}
