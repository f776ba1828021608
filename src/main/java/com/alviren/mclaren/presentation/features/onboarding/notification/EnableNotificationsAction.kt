/*
 * Handles the enable-notifications tap as a suspending extension on the view model, launched from
 * onAction. When the notification group is already granted, it tracks the push token and emits
 * NavigateToHome only if that succeeds. Otherwise it asks the evaluation use case for the
 * permission stage and turns the answer into permissionRequestStep, which the screen reads to show
 * the OS prompt or the settings dialog.
 */
package com.alviren.mclaren.presentation.features.onboarding.notification

import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.permissions.model.NOTIFICATION_PERMISSION_GROUP
import com.alviren.mclaren.domain.permissions.model.PermissionOutcome
import com.alviren.mclaren.domain.permissions.model.PermissionUIState
import com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionParams

internal suspend fun NotificationOnboardingViewModel.EnableNotificationsAction() {
    val alreadyGranted =
        platformPermissionChecker.checkStatus(permissionGroup = NOTIFICATION_PERMISSION_GROUP)
    if (!alreadyGranted) {
        // The status is read a second time here for the evaluation.
        val evaluationParams = EvaluatePermissionParams(
            permissions = NOTIFICATION_PERMISSION_GROUP.permissions,
            outcome = PermissionOutcome(
                platformPermissionChecker.checkStatus(
                    permissionGroup = NOTIFICATION_PERMISSION_GROUP,
                ),
            ),
        )

        when (evaluatePermissionStageUseCase.execute(evaluationParams)) {
            is PermissionUIState.Granted -> {
                // If token tracking fails, nothing is emitted and the state stays unchanged, so
                // the user remains on this screen.
                trackPushTokenUseCase().onSuccess {
                    viewModelScope.emitEvent(NotificationOnboardingEvents.NavigateToHome)
                }
            }

            is PermissionUIState.RequestPermission -> {
                // The screen launches the OS prompt for this step, and the user's answer comes
                // back through OnPermissionResult.
                updateState {
                    copy(
                        permissionRequestStep = PermissionRequestStep.RequestPermission,
                    )
                }
            }

            is PermissionUIState.InitialRationale,
            is PermissionUIState.SecondRationale,
            -> {
                // Rationale stages: request the OS prompt again
                updateState {
                    copy(
                        permissionRequestStep = PermissionRequestStep.RequestPermission,
                    )
                }
            }

            is PermissionUIState.SettingsRationale -> {
                // Open settings rationale: send user to system settings
                updateState {
                    // Accepting this dialog sends OnOpenSettings, which clears the step and sets
                    // settingsOpened so the flow can resume on return.
                    copy(
                        permissionRequestStep = PermissionRequestStep.ShowSettingsDialog,
                    )
                }
            }
        }
    } else {
        trackPushTokenUseCase().onSuccess {
            viewModelScope.emitEvent(NotificationOnboardingEvents.NavigateToHome)
        }
    }
}
