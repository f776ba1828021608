/*
 * Draws a full-width canvas of fixed height and hands its painting to a GradientCanvasDrawer built
 * from the colors, stroke width, step and offset. Sizes are converted from dp to pixels first.
 */
package com.alviren.mclaren.presentation.shared.background

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme

import canvas.gradient.GradientCanvasDrawer

@Composable
fun DiagonalStripesBackground(
    offset: Float?,
    modifier: Modifier = Modifier,
    lineColor: Color = DSTheme.colors.lightGray,
    fillColor: Color = DSTheme.colors.white,
    height: Dp = 200.dp,
    stepSize: Dp = 10.dp,
    strokeWidth: Dp = 1.dp
) {
    // Pixel sizes follow the screen density: at density 2.5, the default 10.dp step becomes 25 px.
    val stepPx = with(LocalDensity.current) { stepSize.toPx() }
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }

    // The caller's modifier goes to the canvas, not this box, which always fills the width at the
    // given height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.TopStart,
    ) {
        Canvas(
            modifier = modifier
                .fillMaxWidth()
                .height(height),
            onDraw = remember(fillColor, lineColor, strokeWidthPx, stepPx, offset) {
                GradientCanvasDrawer(fillColor, lineColor, strokeWidthPx, stepPx, offset)
            }
        )
    }
}
