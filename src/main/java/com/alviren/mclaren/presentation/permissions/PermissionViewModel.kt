/*
 * Turns permission actions into screen state and one-shot events for a permission screen. Evaluate
 * and PermissionResult both pass the group's permissions and an outcome to
 * EvaluatePermissionStageUseCase and branch on the PermissionUIState it returns. A final outcome
 * is sent through emitSharedEvent and then followed by reset, so state goes back to empty. Any
 * other result is kept in state. Request touches no checker or use case and only fills state from
 * the group's permissions.
 */
package com.alviren.mclaren.presentation.permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker
import com.alviren.mclaren.domain.permissions.model.PermissionOutcome
import com.alviren.mclaren.domain.permissions.model.PermissionUIState
import com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionParams
import com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class PermissionViewModel(
    private val platformPermissionChecker: PlatformPermissionChecker,
    private val evaluatePermissionStageUseCase: EvaluatePermissionStageUseCase,
) : ViewModel(), MVI<PermissionScreenState, PermissionAction, PermissionEvent> by mvi(PermissionScreenState()) {

    override fun onAction(action: PermissionAction) {
        when (action) {
            is PermissionAction.Evaluate -> {
                val group = action.permissionGroup
                // The check and evaluation run in viewModelScope, so this work is tied to the view
                // model's lifetime.
                viewModelScope.launch {
                    // Read the current platform status of the group
                    val status = platformPermissionChecker.checkStatus(group)
                    val result = evaluatePermissionStageUseCase.execute(
                        EvaluatePermissionParams(
                            permissions = group.permissions,
                            outcome = PermissionOutcome(status)
                        )
                    )
                    // A Granted result is never stored here; the event is sent and state cleared.
                    // Any other result replaces the whole screen state.
                    when (result) {
                        is PermissionUIState.Granted -> {
                            emitSharedEvent(PermissionEvent.Granted)
                            // Reset follows the emit and clears any earlier non-granted result
                            // still held in state.
                            reset()
                        }

                        else -> updateState { PermissionScreenState(UiStateHolder.idle(result)) }
                    }
                }
            }

            is PermissionAction.Request -> {
                val group = action.permissionGroup
                // Only the group's permissions are published as UI state; the answer is expected
                // back as a PermissionResult action.
                updateState {
                    PermissionScreenState(UiStateHolder.idle(group.permissions.toUIState()))
                }
            }

            is PermissionAction.PermissionResult -> {
                val group = action.permissionGroup
                val granted = action.granted
                viewModelScope.launch {
                    val result = evaluatePermissionStageUseCase.execute(
                        EvaluatePermissionParams(
                            permissions = group.permissions,
                            outcome = PermissionOutcome(granted)
                        )
                    )
                    // Unlike Evaluate, the result is stored first, even when it is Granted and
                    // reset clears it right after.
                    updateState { PermissionScreenState(UiStateHolder.idle(result)) }
                    when (result) {
                        is PermissionUIState.Granted -> {
                            emitSharedEvent(PermissionEvent.Granted)
                            reset()
                        }
                        else -> if (!granted) {
                            emitSharedEvent(PermissionEvent.Denied)
                            reset()
                        }
                    }
                }
            }
        }
    }

    // Clears the screen state once a final outcome has been emitted
    private fun reset() {
        updateState { PermissionScreenState() }
    }
}
