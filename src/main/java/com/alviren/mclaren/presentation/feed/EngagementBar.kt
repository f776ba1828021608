/*
 * Shows a row with the published time at the start and, only when showLikeButton is true, an
 * optional label and a like toggle at the end. The toggle keeps its checked state locally and
 * passes each change to onToggleLike.
 */
package com.alviren.mclaren.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun EngagementBar(
    publishedAt: String,
    label: String?,
    liked: Boolean,
    modifier: Modifier = Modifier,
    showLikeButton: Boolean = false,
    onToggleLike: (Boolean) -> Unit
) {
    // This is seeded from liked only on first composition, because remember has no key, so a later
    // liked value from the caller does not change it.
    val isLiked = remember { mutableStateOf(liked) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // LEFT: published time
        Text(
            text = publishedAt,
            style = DSTheme.typography.heading5Medium,
            color = DSTheme.colors.anthracite
        )

        if (showLikeButton) {
            // RIGHT: label + like toggle
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This check also smart-casts label to String for Text, and it skips a blank
                // label.
                if (!label.isNullOrBlank()) {
                    Text(
                        text = label,
                        style = DSTheme.typography.tag,
                        color = DSTheme.colors.onSecondary

                    )
                }
                // The local state is set before onToggleLike runs, so the toggle shows the new
                // value without waiting for the caller.
                IconToggleButton(
                    checked = isLiked.value,
                    onCheckedChange = {
                        isLiked.value = it
                        onToggleLike(it)
                    }
                ) {

                }
            }
        }
    }
}
