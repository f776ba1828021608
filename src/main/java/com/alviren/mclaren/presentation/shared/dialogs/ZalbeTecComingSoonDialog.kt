/*
 * Shows a "coming soon" notice through the app's AppAlertDialog, with its title, description and
 * single button text taken from the race centre string resources.
 */
package com.alviren.mclaren.presentation.shared.dialogs

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.alert.AppAlertDialog

@Composable
fun ZalbeTecComingSoonDialog(
    onDismiss: () -> Unit,
) {
    // The confirm button and the dialog's own dismiss path get the same onDismiss callback, so
    // both end the dialog in the same way.
    AppAlertDialog(
        title = stringResource(R.string.race_centre_coming_soon_title),
        description = stringResource(R.string.race_centre_coming_soon_description),
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    stringResource(R.string.race_centre_coming_soon_dismiss)
                )
            }
        },
        onDismiss = onDismiss,
    )
}
