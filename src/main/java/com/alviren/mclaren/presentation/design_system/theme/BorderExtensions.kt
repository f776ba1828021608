/*
 * Compose modifiers that outline a component with widths and colors read from DSTheme, so their
 * defaults resolve from whatever the enclosing theme provides during composition. Four delegate to
 * the foundation border with a solid BorderStroke and differ only in where the width comes from
 * and whether the shape can be chosen. The last paints two edges itself in drawBehind.
 */
package com.alviren.mclaren.presentation.design_system.theme

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

@Composable
fun Modifier.cardBorder(
    width: Dp = DSTheme.dimensions.borderWidthDefault,
    color: Color = DSTheme.colors.lightGray,
): Modifier = border(
    border = BorderStroke(
        width = width,
        color = color,
    )
)

/**
 * Unlike cardBorder, this lets the caller pass the outline shape; the RectangleShape default keeps
 * square corners.
 */
@Composable
fun Modifier.defaultBorder(
    width: Dp = DSTheme.dimensions.borderWidthDefault,
    color: Color =DSTheme.colors.lightGray,
    shape: Shape = RectangleShape
): Modifier = border(
    border = BorderStroke(
        width = width,
        color = color,
    ),
    shape = shape
)

@Composable
fun Modifier.thickBorder(
    color:Color = DSTheme.colors.lightGray
): Modifier = border(
    border = BorderStroke(
        width = DSTheme.dimensions.borderWidthThick,
        color = color
    )
)

@Composable
fun Modifier.thinBorder(
    color: Color = DSTheme.colors.lightGray
): Modifier = border(
    BorderStroke(DSTheme.dimensions.borderWidthThin, color)
)

/**
 * The remember keys mean the drawing lambda is rebuilt only when width or color changes, not on
 * every recomposition.
 */
@Composable
fun Modifier.bottomEndBorder(
    color:Color=DSTheme.colors.lightGray,
    width:Dp = DSTheme.dimensions.borderWidthDefault
) : Modifier = this.then(
    Modifier.drawBehind(
        remember<DrawScope.() -> Unit>(width, color) {
            {
                // Lines along the bottom and the end edge
                val strokeWidth = width.toPx()
                // Lines are stroked centered on their path, so insetting by half the stroke keeps
                // them inside the bounds: a 2px stroke on a 100px-tall box sits at y 99, covering
                // 98 to 100.
                val bottomY = size.height - strokeWidth / 2
                val endX = size.width - strokeWidth / 2
                drawLine(color, Offset(0f, bottomY), Offset(size.width, bottomY), strokeWidth)
                drawLine(color, Offset(endX, 0f), Offset(endX, size.height), strokeWidth)
            }
        }
    )
)
