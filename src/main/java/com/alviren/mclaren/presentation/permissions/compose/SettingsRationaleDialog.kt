/*
 * Renders the last-resort dialog that points the user to system settings. All three exits report
 * the group as not granted: the settings button, the dismiss button and an outside tap. So the
 * view model can close the flow whichever one the user picks.
 */
package com.alviren.mclaren.presentation.permissions.compose

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.permissions.model.PermissionGroup
import com.alviren.mclaren.presentation.permissions.PermissionAction
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.alert.AppAlertDialog

/**
 * Shown once the group was dismissed: the system prompt no longer appears, so the only way left
 * is this app's page in system settings. Both buttons report the group as not granted right away.
 */
@Composable
fun SettingsRationaleDialog(
    permissionGroup: PermissionGroup,
    modifier: Modifier = Modifier,
    onAction: (PermissionAction) -> Unit,
) {
    // Captured for the click handler, which starts the settings activity from this context and
    // puts this app's package in the URI.
    val context = LocalContext.current

    // The title and message use the settings-rationale strings, while both button labels reuse the
    // rationale dialog's strings. The intent's action string equals
    // Settings.ACTION_APPLICATION_DETAILS_SETTINGS, the constant RationaleDialog uses.
    AppAlertDialog(
        title = stringResource(R.string.permissions_settings_rationale_dialog_title),
        description = stringResource(R.string.permissions_settings_rationale_dialog_message),
        confirmButton = {
            TextButton(
                onClick = {
                    // Opens this app's details screen in system settings.
                    val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    settingsIntent.data = Uri.parse("package:${context.packageName}")
                    context.startActivity(settingsIntent)
                    onAction(PermissionAction.PermissionResult(permissionGroup, false))
                }
            ) {
                Text(stringResource(R.string.permissions_rationale_dialog_open_settings))
            }
        },
        modifier = modifier,
        onDismiss = { onAction(PermissionAction.PermissionResult(permissionGroup, false)) },
        dismissButton = {
            TextButton(onClick = { onAction(PermissionAction.PermissionResult(permissionGroup, false)) }) {
                Text(stringResource(R.string.permissions_rationale_dialog_dismiss))
            }
        },
    )
}
