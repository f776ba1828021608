/*
 * Launches the system prompt for the first permission in the notification group. It then at once
 * dispatches a dismiss action, so the pending permission step is cleared right after the prompt
 * opens, not after the user answers it.
 */
package com.alviren.mclaren.presentation.features.notifications

import androidx.activity.compose.ManagedActivityResultLauncher
import com.alviren.mclaren.domain.permissions.model.NOTIFICATION_PERMISSION_GROUP

private class NotificationPermissionRequester(
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val dispatch: (NotificationsActions) -> Unit,
) {
    suspend fun request() {
        permissionLauncher.launch(NOTIFICATION_PERMISSION_GROUP.permissions.first())
        dispatch(NotificationsActions.OnDismissPermissionDialog)
    }
}
