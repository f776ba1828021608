package com.alviren.mclaren.toolkit.carousel

import androidx.compose.ui.unit.Dp

/**
 * Represents different ways to specify carousel item width
 */
sealed class CarouselItemWidth {
    /**
     * Item width as a percentage of the viewport width (0.0 to 1.0)
     * Examples:
     * - 0.8f = 80% of viewport width
     * - 0.85f = 85% of viewport width
     *
     * @param percentage The percentage value, which must be between 0.0 and 1.0
     */
    data class Percentage(val percentage: Float) : CarouselItemWidth() {
        init {
            // Both ends are inclusive, so 0f and 1f pass; out-of-range values and NaN throw
            // IllegalArgumentException at construction.
            require(percentage in 0f..1f) {
                "Percentage must be between 0.0 and 1.0, got $percentage"
            }
        }
    }

    /**
     * Item width as a fixed value in Dp
     * Examples:
     * - Fixed(300.dp) = exactly 300 dp wide
     * - Fixed(250.dp) = exactly 250 dp wide
     */
    data class Fixed(val width: Dp) : CarouselItemWidth()
}
