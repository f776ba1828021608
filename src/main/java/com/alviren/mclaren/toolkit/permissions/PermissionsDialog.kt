/*
 * Shows a dialog that offers to open settings, with a cancel button and a settings button whose
 * labels come from string resources. Cancel calls onDismiss, and onDismiss is also passed on to
 * AppAlertDialog, so both paths reach the caller's one dismiss handler.
 */
package com.alviren.mclaren.toolkit.permissions

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.alert.AppAlertDialog

@Composable
fun NotificationPermissionSettingsDialog(
    onOpenSettings: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The arguments go to AppAlertDialog by position, so their order must match its parameter
    // list.
    AppAlertDialog(
        stringResource(R.string.notifications_screen_permission_dialog_settings_title),
        stringResource(R.string.notifications_screen_permission_dialog_settings_message),
        {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.notifications_screen_permission_dialog_cancel))
            }
            TextButton(onClick = onOpenSettings) {
                Text(stringResource(R.string.notifications_screen_permission_dialog_settings_action))
            }
        },
        modifier,
        onDismiss,
        null
    )
}
