package com.alviren.mclaren.presentation.features.onboarding.notification

import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.permissions.model.NOTIFICATION_PERMISSION_GROUP
import com.alviren.mclaren.domain.permissions.model.PermissionOutcome
import com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionParams

/**
 * Onboarding ends here whatever the user chose; a grant and a denial both lead home.
 */
internal suspend fun NotificationOnboardingViewModel.PermissionResultAction(granted: Boolean) {
    // 1) Evaluate and determine exact UI state according to domain rules
    val evaluationParams = EvaluatePermissionParams(
        permissions = NOTIFICATION_PERMISSION_GROUP.permissions,
        outcome = PermissionOutcome(
            granted,
        ),
    )
    // The evaluation result is never read; it only makes the state clear wait until the use case
    // has run.
    evaluatePermissionStageUseCase.execute(evaluationParams).also {
        // 2) Clear the pending permission step
        updateState {
            copy(
                permissionRequestStep = null,
            )
        }
        // Track the push token, then navigate home whatever the result
        trackPushTokenUseCase().also {
            // Uses also rather than onSuccess, so home is reached even when token tracking fails.
            viewModelScope.emitEvent(NotificationOnboardingEvents.NavigateToHome)
        }
    }
}
