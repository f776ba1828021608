package com.alviren.mclaren.presentation.shared.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.common.error.AuthError
import com.alviren.mclaren.presentation.resources.R

@Composable
fun AuthErrorDialog(
    error: AuthError.Displayable,
    onDismiss: () -> Unit,
) {
    // The dismiss button and a back press or outside tap all call onDismiss, so the caller gets
    // one event and must stop composing the dialog to hide it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    stringResource(id = R.string.authentication_error_button_dismiss)
                )
            }
        },
        title = {
            Text(
                stringResource(id = R.string.authentication_error_title)
            )
        },
        text = {
            Text(
                error.displayable.fullMessage()
            )
        },
    )
}
