/*
 * Provides heading text composables with a fixed theme colour and typography.
 */
package com.alviren.mclaren.toolkit.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * A level-2 heading in the theme's heading style and text colour.
 */
@Composable
fun H2Text(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Colour and style are fixed; callers can change only the layout, through the modifier.
    Text(text = text, modifier = modifier, color = DSTheme.colors.black, style = DSTheme.typography.heading2)
}

/**
 * A level-4 heading, as used for row titles.
 */
@Composable
fun H4Text(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Same black colour as H2Text, with the bold level-4 style.
    Text(text = text, modifier = modifier, color = DSTheme.colors.black, style = DSTheme.typography.heading4Bold)
}
