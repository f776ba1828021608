/*
 * Builds an outline for a trapezoid whose top spans the full width and whose bottom corners are
 * pulled inward by fractions of the width.
 */
package com.alviren.mclaren.presentation.design_system.theme.shapes

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

@Stable
internal class Trapezoid(
    private val leftSlopePercentage: Float = 0.05f,
    private val rightSlopePercentage: Float = 0.05f
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path().apply {
            moveTo(0f, 0f) // Upper left
            lineTo(size.width, 0f) // Upper right
            // The slopes scale with width, not height: at width 200 the 0.05 defaults move each
            // bottom corner 10px inward, so the bottom edge runs from x=10 to x=190.
            lineTo((1f - rightSlopePercentage) * size.width, size.height) // Bottom right
            lineTo(leftSlopePercentage * size.width, size.height) // Bottom left
            close()
        }
        return Outline.Generic(path)
    }
}
