/*
 * Draws a border on just the top and start edges of a composable, behind its content.
 */
package com.alviren.mclaren.presentation.shared.border

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

fun Modifier.topStartBorder(
    color: Color,
    strokeWidth: Dp = 1.dp,
): Modifier = drawBehind {
    // At density 3, the default 1.dp becomes 3f pixels.
    val strokeWidthPx = strokeWidth.toPx()
    // The start edge follows the layout direction.
    val startX = if (layoutDirection == LayoutDirection.Ltr) 0f else size.width
    drawLine(color, Offset(0f, 0f), Offset(size.width, 0f), strokeWidthPx)
    // In right-to-left layouts this edge line runs down the right side.
    drawLine(color, Offset(startX, 0f), Offset(startX, size.height), strokeWidthPx)
}
