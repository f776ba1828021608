/*
 * Default indicator size, tween duration in milliseconds and trapezoid slope, all read by
 * BottomAppBarIndicatorDefaults.style.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.bottom

import androidx.compose.ui.unit.dp

object BottomAppBarIndicatorTokens {
    val defaultIndicatorWidth = 72.dp
    val defaultIndicatorHeight = 3.dp
    const val DEFAULT_ANIMATION_DURATION = 200
    const val DEFAULT_SHAPE_SLOPE = 0.03f
}
