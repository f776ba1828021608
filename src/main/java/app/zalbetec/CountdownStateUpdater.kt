/*
 * Builds a screen state transform that writes one countdown into the loaded content; the
 * collectors pass it to the view model's updateState.
 */
package app.zalbetec

import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecContent
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenState
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder

// selector 0 sets the countdown, anything else the live time remaining
class CountdownStateUpdater(
    private val selector: Int,
    private val countdown: Countdown?,
) : (ZalbeTecScreenState) -> ZalbeTecScreenState {
    override fun invoke(state: ZalbeTecScreenState): ZalbeTecScreenState {
        // Without loaded content there is nothing to write into, so the state comes back unchanged
        // and the countdown is dropped.
        val content: ZalbeTecContent = state.viewState.payload ?: return state
        return when (selector) {
            // Both branches also set the view state to Success, and a null countdown clears the
            // chosen field.
            0 -> state.copy(viewState = UiStateHolder(UiState.Success, content.copy(countdown = countdown)))
            else -> state.copy(viewState = UiStateHolder(UiState.Success, content.copy(liveTimeRemaining = countdown)))
        }
    }
}
