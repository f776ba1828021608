/*
 * Supplies the content lambda for an animated container keyed on a String, drawing each value as a
 * Text.
 */
package app.animation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * The lambda captures color, overflow, maxLines and style, so every string shown through it is
 * styled and truncated the same way.
 */
@Composable
internal fun VerticalSlidingTextItem(
    color: Color,
    overflow: TextOverflow,
    maxLines: Int,
    style: TextStyle,
): @Composable() (AnimatedContentScope.(String) -> Unit) =
    { text ->
        Text(
            text          = text,
            color         = color,
            overflow      = overflow,
            maxLines      = maxLines,
            style         = style,
        )
    }
