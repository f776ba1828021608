/*
 * Draws a filled rounded rectangle whose corner radius is half its height, giving a pill shape
 * that fills whatever size the modifier gives it.
 */
package com.alviren.mclaren.toolkit.shape

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
fun PillCanvas(
    modifier: Modifier = Modifier,
    color: Color = Color.LightGray
) {
    // Remembered per color, so recompositions reuse the same draw lambda; size is read at draw
    // time, so a resize needs no new lambda. A 100x40 area gets radius 20.
    val onDraw: DrawScope.() -> Unit = remember(color) {
        { drawRoundRect(color = color, cornerRadius = CornerRadius(size.height / 2)) }
    }
    Canvas(modifier = modifier, onDraw = onDraw)
}
