/*
 * Draws full-width footer text in the heading6 style and dark gray color, inset on every side by
 * the theme's larger content spacing.
 */
package com.alviren.mclaren.presentation.features.settings.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun SettingsFooterLabel(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier is extended rather than replaced, so its own modifiers apply before
    // fillMaxWidth and the padding.
    Text(text = text,
            color = DSTheme.colors.darkGray,
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    vertical = DSTheme.dimensions.contentSpacingLarger,
                    horizontal = DSTheme.dimensions.contentSpacingLarger
                ),
            style = DSTheme.typography.heading6
    )
}
