/*
 * Refreshes notification state when the flag is true, or clears the push token when it is false.
 */
package app.notifications2

import com.alviren.mclaren.domain.permissions.model.NOTIFICATION_PERMISSION_GROUP
import com.alviren.mclaren.presentation.features.notifications.NotificationsViewModel
import app.club.state.FlagsStateUpdater
import yv.NotificationEvent

private suspend fun notificationsState(type: Boolean, viewModel: NotificationsViewModel) {
    when (type) {
        true -> {
            // Sends the first state update before the suspending token and permission lookups run.
            viewModel.updateState(NotificationEvent(24))
            val isPermissionEnabled = viewModel.isPushTokenTrackedUseCase()
            val permissionState = viewModel.permissionChecker.checkStatus(NOTIFICATION_PERMISSION_GROUP)
            // Bundles the tracked-token result and the notification permission status into one
            // state update.
            viewModel.updateState(
                FlagsStateUpdater(isPermissionEnabled, permissionState, 3)
            )
        }
        false -> {
            // This branch only clears the token and sends no state update.
            viewModel.clearPushTokenUseCase()
        }
    }
}
