/*
 * Renders the permission rationale as an alert dialog. Every exit except Continue runs the same
 * dismiss lambda: the outside tap, the dismiss button and the settings button. So the view model
 * always receives a not-granted result for the group.
 */
package com.alviren.mclaren.presentation.permissions.compose

import android.content.Intent
import android.net.Uri
import android.provider.Settings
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
 * Explains why the group is needed before the system prompt. Continue asks for the group with
 * [PermissionAction.Request]; dismissing reports the group as not granted. With
 * [showSettingsButton] a third button opens this app's system settings.
 */
@Composable
fun RationaleDialog(
    permissionGroup: PermissionGroup,
    showSettingsButton: Boolean,
    onContinue: (PermissionAction) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: (PermissionAction) -> Unit,
) {
    // Read during composition because the click handlers run outside it, where composition locals
    // cannot be read.
    val context = LocalContext.current
    // One lambda shared by the outside-tap dismiss, the dismiss button and the settings button.
    val dismiss = { onDismiss(PermissionAction.PermissionResult(permissionGroup, false)) }

    // Both extra buttons are emitted into the single dismissButton slot, settings first.
    AppAlertDialog(
        title = stringResource(R.string.permissions_rationale_dialog_title),
        description = stringResource(R.string.permissions_rationale_dialog_message),
        confirmButton = {
            TextButton(onClick = { onContinue(PermissionAction.Request(permissionGroup)) }) {
                Text(stringResource(R.string.permissions_rationale_dialog_continue))
            }
        },
        modifier = modifier,
        onDismiss = dismiss,
        dismissButton = {
            if (showSettingsButton) {
                // Opens this app's details page in system settings, then reports not granted at
                // once. The dialog does not wait for the user to come back, so a grant made in
                // settings is not reported here.
                TextButton(
                    onClick = {
                        context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.parse("package:${context.packageName}"))
                        )
                        dismiss()
                    }
                ) {
                    Text(stringResource(R.string.permissions_rationale_dialog_open_settings))
                }
            }
            TextButton(onClick = dismiss) {
                Text(stringResource(R.string.permissions_rationale_dialog_dismiss))
            }
        },
    )
}
