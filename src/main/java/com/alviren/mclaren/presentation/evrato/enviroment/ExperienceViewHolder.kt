/*
 * Wraps an ExperienceView and its host ViewGroup, turning SDK listener callbacks into Compose
 * state the UI can observe. The init block installs a listener that maps SDK view states to
 * ExperienceState and posts each change to the main thread. Size callbacks also update the height
 * state. Before display, ensureViewIsInContainer detaches both views from their old parents and
 * re-adds the ExperienceView, while destroy empties the container.
 */
package com.alviren.mclaren.presentation.evrato.enviroment

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.launcherkit.ExperienceView
import co.evrato.sdk.launcherkit.ExperienceViewException
import co.evrato.sdk.launcherkit.ExperienceViewListener
import co.evrato.sdk.launcherkit.ExperienceViewState

data class ExperienceViewHolder(
    val key: String,
    val experienceView: ExperienceView,
    val container: ViewGroup,
    val state: MutableState<ExperienceState> = mutableStateOf(ExperienceState.LOADING),
    val height: MutableState<Dp> = mutableStateOf(0.dp),
    val screenWidth: Float? = null,
) {
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Assigning the listener replaces any earlier one, so only the most recently constructed
        // holder for a given view receives its callbacks.
        experienceView.listener = object : ExperienceViewListener {
            override fun onReady(experienceView: ExperienceView) {
                updateState(experienceView.getState().toExperienceState())
            }
            override fun onStartLoading(experienceView: ExperienceView) {
                updateState(experienceView.getState().toExperienceState())
            }
            override fun onFailLoading(experienceView: ExperienceView, error: EvratoSdkError) {
                // Failures are reported as FAILED directly instead of reading getState().
                updateState(ExperienceState.FAILED)
            }
            override fun onEndLoading(experienceView: ExperienceView) {
                updateState(experienceView.getState().toExperienceState())
            }
            override fun onUILoaded(experienceView: ExperienceView) {
                // UI loaded is treated as LOADED whatever getState() would return.
                updateState(ExperienceState.LOADED)
            }
            override fun onExperienceError(experienceView: ExperienceView, experienceViewException: ExperienceViewException) {
                updateState(ExperienceState.FAILED)
            }
            override fun onIntrinsicSizeChanged(experienceView: ExperienceView, width: Float, height: Float) {
                super.onIntrinsicSizeChanged(experienceView, width, height)
                val newState = experienceView.getState().toExperienceState()
                updateState(newState)
                // Height is taken only while loading or loaded and when positive, so a failed or
                // zero-size report keeps the previous height, such as the 16:9 estimate.
                if ((newState == ExperienceState.LOADING || newState == ExperienceState.LOADED) && height > 0f) {
                    // The float height from the SDK is used directly as dp units.
                    this@ExperienceViewHolder.height.value = height.dp
                }
            }
        }
        // Start with a 16:9 height based on the screen width
        if (screenWidth != null) {
            // Example: screenWidth 400 gives 400 × 0.5625 = 225 dp.
            height.value = (screenWidth * 0.5625f).dp
        }
    }

    // State changes are applied on the main thread
    private fun updateState(newState: ExperienceState) {
        // The write happens later on the main looper, so state read right after updateState may
        // still hold the old value; posts run in callback order.
        handler.post { state.value = newState }
    }

    fun destroy() {
        // Only detaches children from the container; no other call is made on experienceView.
        container.removeAllViews()
    }

    /**
     * Ensures the ExperienceView is properly attached to its container.
     */
    fun ensureViewIsInContainer() {
        // Remove container from any previous parent first
        (container.parent as? ViewGroup)?.removeView(container)
        
        // Remove experienceView from any previous parent
        (experienceView.parent as? ViewGroup)?.removeView(experienceView)
        
        // Ensure view is in container
        if (experienceView.parent != container) {
            // After the removals above the view has no ViewGroup parent, so the view is re-added
            // on every call, including when it was already in this container.
            container.addView(experienceView)
        }
    }
}

/**
 * PENDING maps to IDLE, the only path that produces IDLE. The when has no else branch, so a new
 * SDK state will not compile until it is mapped.
 */
private fun ExperienceViewState.toExperienceState(): ExperienceState = when (this) {
    ExperienceViewState.PENDING -> ExperienceState.IDLE
    ExperienceViewState.LOADING -> ExperienceState.LOADING
    ExperienceViewState.LOADED -> ExperienceState.LOADED
    ExperienceViewState.FAILED -> ExperienceState.FAILED
}
