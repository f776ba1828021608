package com.alviren.mclaren.presentation.shared.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * Interpolates between two colors based on a fraction (0f to 1f).
 */
fun interpolateColor(fromColor: Color, toColor: Color, fraction: Float): Color {
    return lerp(fromColor, toColor, fraction)
}
