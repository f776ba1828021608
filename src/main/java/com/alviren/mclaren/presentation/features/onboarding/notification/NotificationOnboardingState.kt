/*
 * Immutable screen state; a null permissionRequestStep means no prompt or dialog is pending.
 */
package com.alviren.mclaren.presentation.features.onboarding.notification

import com.alviren.mclaren.mvi.state.State

data class NotificationOnboardingState(
    val userName: String? = null,
    val permissionRequestStep: PermissionRequestStep? = null,
) : State
