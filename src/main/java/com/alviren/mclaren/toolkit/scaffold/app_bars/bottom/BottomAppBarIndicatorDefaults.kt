/*
 * Builds the default BottomAppBarIndicatorStyle from BottomAppBarIndicatorTokens. Callers can
 * override any single parameter and keep the rest.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.bottom

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import com.alviren.mclaren.presentation.design_system.theme.shapes.Trapezoid

/**
 * By default the shape is a trapezoid with equal left and right slopes, so it is symmetric. The
 * duration is passed to tween as milliseconds.
 */
object BottomAppBarIndicatorDefaults {
    // Default indicator style
    @Composable
    fun style(
        indicatorSize: DpSize = DpSize(
            BottomAppBarIndicatorTokens.defaultIndicatorWidth,
            BottomAppBarIndicatorTokens.defaultIndicatorHeight
        ),
        indicatorShape: Shape = Trapezoid(
            leftSlopePercentage = BottomAppBarIndicatorTokens.DEFAULT_SHAPE_SLOPE,
            rightSlopePercentage = BottomAppBarIndicatorTokens.DEFAULT_SHAPE_SLOPE
        ),
        indicatorAnimationDuration: Int = BottomAppBarIndicatorTokens.DEFAULT_ANIMATION_DURATION
    ) = BottomAppBarIndicatorStyle(indicatorSize, indicatorShape, indicatorAnimationDuration)
}
