/*
 * Supplies the per-character content for an animated container, drawing each Char as a
 * one-character Text.
 */
package app.animation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The returned lambda captures color and style, so every character shares them.
 */
@Composable
internal fun RollingCharText(
    color: Color,
    style: TextStyle
): @Composable() (AnimatedContentScope.(Char) -> Unit) =
    { char ->
        Text(
            text = char.toString(),
            color = color,
            style = style
        )
    }
