/*
 * Draws a ring-and-dot marker: an outer circle outlined in the given color, with a smaller filled
 * circle of the same color centered inside it.
 */
package com.alviren.mclaren.toolkit.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CircularIndicator(
    color: Color,
    modifier: Modifier = Modifier,
    size: Dp = 12.dp,
    innerSize: Dp = 6.dp,
    borderWidth: Dp = 1.dp
) {
    // The outer box sets the whole footprint and draws only the circular border. With the
    // defaults, the 12dp ring leaves 3dp per side around the 6dp dot.
    Box(
        modifier = modifier
            .size(size)
            .border(
                width = borderWidth,
                shape = CircleShape,
                color = color
            ),
        contentAlignment = Alignment.Center
    ) {
        // A fresh Modifier is used here, so the caller's modifier shapes only the outer ring. The
        // dot is centered by the parent's contentAlignment.
        Box(
            modifier = Modifier
                .size(innerSize)
                .background(color = color, shape = CircleShape)
        )
    }
}
