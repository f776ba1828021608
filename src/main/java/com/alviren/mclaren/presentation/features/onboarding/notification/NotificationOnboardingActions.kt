/*
 * Every input the notification step can receive: the enable and skip buttons, the system
 * permission result, and the settings dialog's dismiss and open-settings choices.
 */
package com.alviren.mclaren.presentation.features.onboarding.notification

import com.alviren.mclaren.mvi.action.Action

/**
 * Taps and permission results on the notification-permission step, handled by
 * NotificationOnboardingViewModel.onAction.
 */
sealed interface NotificationOnboardingActions : Action {
    data object OnEnableNotifications : NotificationOnboardingActions

    data object OnSkip : NotificationOnboardingActions

    data class OnPermissionResult(val granted: Boolean) : NotificationOnboardingActions

    data object OnDismissPermissionDialog : NotificationOnboardingActions

    data object OnOpenSettings : NotificationOnboardingActions
}
