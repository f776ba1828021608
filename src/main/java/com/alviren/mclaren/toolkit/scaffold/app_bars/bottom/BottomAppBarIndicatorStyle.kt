package com.alviren.mclaren.toolkit.scaffold.app_bars.bottom

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize

// Size, shape and animation duration of the bottom bar indicator
@Immutable
data class BottomAppBarIndicatorStyle(
    val indicatorSize: DpSize,
    val indicatorShape: Shape,
    val indicatorAnimationDuration: Int
)
