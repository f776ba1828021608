/*
 * Shows a modal alert with the platform's generic alert title, the given message as its body and a
 * single OK button.
 */
package com.alviren.mclaren.presentation.features.settings.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun SettingsErrorDialog(errorMessage: String, onDismiss: () -> Unit) {
    // Tapping OK and dismissing the dialog both call onDismiss, so both paths go through the
    // caller's one handler.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = {
            Text(text = stringResource(android.R.string.dialog_alert_title))
        },
        text = {
            Text(text = errorMessage)
        },
    )
}
