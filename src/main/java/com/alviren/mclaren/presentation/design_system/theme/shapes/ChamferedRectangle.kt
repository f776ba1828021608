/*
 * Builds an outline for a rectangle whose top-left corner is cut off by a straight diagonal.
 */
package com.alviren.mclaren.presentation.design_system.theme.shapes

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Stable
internal class ChamferedRectangle(private val chamferSize: Dp = 16.dp) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The cut length is converted from dp to pixels with the given density, e.g. 16.dp at
        // density 2 gives 32px, so the cut runs from (32,0) to (0,32).
        val chamferSizePx = with(density) { chamferSize.toPx() }
        val path = Path().apply {
            moveTo(chamferSizePx, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            // layoutDirection is never read, so the cut stays at the top left in right-to-left
            // layouts.
            lineTo(0f, chamferSizePx)
            lineTo(chamferSizePx, 0f)
            close()
        }
        return Outline.Generic(path)
    }
}
