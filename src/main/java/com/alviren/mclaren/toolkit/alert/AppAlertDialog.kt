/*
 * Shows a Material 3 AlertDialog with a text title and description on the design system surface
 * color, optionally ignoring dismiss requests.
 */
package com.alviren.mclaren.toolkit.alert

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun AppAlertDialog(
    title: String,
    description: String,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    dismissButton: (@Composable () -> Unit)? = null,
    dismissible: Boolean = true,
) {
    // The dismiss handler is remembered per dismissible and onDismiss; when dismissible is false,
    // back presses and outside taps are ignored.
    AlertDialog(
        onDismissRequest = remember(dismissible, onDismiss) { { if (dismissible) onDismiss() } },
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        title = {
            Text(text = title)
        },
        text = {
            Text(text = description)
        },
        containerColor = DSTheme.colors.surfaceBase,
    )
}
