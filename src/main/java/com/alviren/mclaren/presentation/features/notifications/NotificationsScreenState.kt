/*
 * Immutable snapshot the notifications screen renders, where a null permissionRequestStep means no
 * permission UI is shown.
 */
package com.alviren.mclaren.presentation.features.notifications

import com.alviren.mclaren.mvi.state.State

data class NotificationsScreenState(
    val isPushEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val permissionRequestStep: PermissionRequestStep? = null,
) : State
