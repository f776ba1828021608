package com.alviren.mclaren.toolkit.accessibilty

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/**
 * Returns true if the current font scale is large enough to warrant layout adjustments.
 * Default threshold is 1.2 (120%).
 */
@Composable
fun isLargeTextEnabled(threshold: Float = 1.2f): Boolean {
    val fontScale = LocalDensity.current.fontScale
    // The comparison is strict, so a fontScale exactly at the threshold, such as 1.2, returns
    // false.
    return fontScale > threshold
}
