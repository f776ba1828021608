/*
 * Lists the user intents the notifications screen sends to its view model: going back, toggling
 * push, the permission outcome and the settings dialog.
 */
package com.alviren.mclaren.presentation.features.notifications

import com.alviren.mclaren.mvi.action.Action

sealed interface NotificationsActions : Action {
    data object OnBackPressed : NotificationsActions
    /**
     * enabled carries the toggle's new value.
     */
    data class OnPushNotificationsToggled(val enabled: Boolean) : NotificationsActions
    data class OnPermissionResult(val granted: Boolean) : NotificationsActions
    data object OnDismissPermissionDialog : NotificationsActions
    data object OnOpenSettings : NotificationsActions
}
