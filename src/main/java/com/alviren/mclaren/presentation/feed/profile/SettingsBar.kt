/*
 * Draws a full-width top bar with a single circular settings button pinned to its trailing edge.
 * The `highlighted` flag only changes the button's background colour, and taps are passed straight
 * to `onSettingsClick`.
 */
package com.alviren.mclaren.presentation.feed.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.asIconResource

@Composable
fun SettingsBar(
    highlighted: Boolean,
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer padding uses the same theme size as the icon, so the gap around the bar matches
    // the icon's own size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(DSTheme.dimensions.contentSpacingLargest),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With weight 1f the spacer takes all leftover width in the row, which pushes the icon to
        // the end edge. Without it, `Arrangement.Start` would leave the icon at the start.
        Spacer(Modifier.weight(1f))

        // Highlighted uses the peach accent; otherwise the button falls back to light gray.
        val color = if (highlighted) {
            DSTheme.colors.fuzzyPeach
        } else {
            DSTheme.colors.lightGray
        }
        // Modifier order matters here. Clipping first keeps the click ripple and the background
        // inside the circle. Padding comes after the background, so the coloured circle's diameter
        // is the icon size plus twice the small spacing.
        TCIcon(
            icon = Icons.Outlined.Settings.asIconResource,
            modifier = Modifier
                .clip(shape = CircleShape)
                .clickable(onClick = onSettingsClick)
                .background(color)
                .padding(DSTheme.dimensions.contentSpacingSmall)
                .size(DSTheme.dimensions.contentSpacingLargest)
                .testTag("top_header_settings_button"),
        )
    }
}
