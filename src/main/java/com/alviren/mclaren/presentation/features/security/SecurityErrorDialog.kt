/*
 * Shows an alert with a fixed Error title, the given message and an OK label, and calls onDismiss
 * both when the user taps OK and when the alert is dismissed.
 */
package com.alviren.mclaren.presentation.features.security

import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SecurityErrorDialog(
    errorMessage: String,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Text("OK", modifier = Modifier.clickable(onClick = onDismiss)) },
        title = { Text(text = "Error") },
        text = { Text(text = errorMessage) }
    )
}
