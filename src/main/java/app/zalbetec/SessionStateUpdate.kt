/*
 * Acts as a function from one ZalbeTecScreenState to the next. It rebuilds the content through
 * ZalbeTecViewModel.applySessionState with the stored session and copies every other screen field
 * unchanged.
 */
package app.zalbetec

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenState
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder

/**
 * Applies the given session to the loaded race-centre content; leaves the state unchanged
 * while nothing is loaded.
 */
class SessionStateUpdate(
    model: ZalbeTecViewModel,
    val session: ZalbeTecSession,
    val mode: Int
) : (ZalbeTecScreenState) -> ZalbeTecScreenState {

    override fun invoke(state: ZalbeTecScreenState): ZalbeTecScreenState {
        return when (mode) {
            0 -> {
                val payload = state.viewState.payload
                if (payload != null) {
                    // Whatever UiState the holder had before, a non-null payload yields a holder
                    // marked Success around the updated content.
                    val updated = ZalbeTecViewModel.applySessionState(payload, session)
                    state.copy(viewState = UiStateHolder(UiState.Success, updated))
                } else {
                    // With no payload the same instance comes back, so the state stays unchanged
                    // by identity as well.
                    state
                }
            }

            else -> {
                val payload = state.viewState.payload
                if (payload != null) {
                    val updated = ZalbeTecViewModel.applySessionState(payload, session)
                    state.copy(viewState = UiStateHolder(UiState.Success, updated))
                } else {
                    state
                }
            }
        }
    }
}
