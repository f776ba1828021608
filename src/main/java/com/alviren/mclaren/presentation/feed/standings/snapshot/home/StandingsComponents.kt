package com.alviren.mclaren.presentation.feed.standings.snapshot.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Composable function to display an empty state message.
 *
 * @param message The message string to display.
 * @param modifier Modifier for customizing the empty state layout.
 */
@Composable
fun EmptyStateMessage(
    message: String,
    modifier: Modifier = Modifier
) {
    // Fills the full width so the message stays centred horizontally, whatever the parent's width.
    // The tag lets UI tests find it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag("empty_state"),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message,
            style = DSTheme.typography.body,
            color = DSTheme.colors.onSecondary
        )
    }
}
