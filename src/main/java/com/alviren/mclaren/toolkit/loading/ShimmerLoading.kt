/*
 * Exposes the shimmer effect as a Modifier extension that appends a ShimmerElement, and provides a
 * small float interpolation helper.
 */
package com.alviren.mclaren.toolkit.loading

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Linear interpolation from start to stop by fraction.
internal fun lerp(start: Float, stop: Float, fraction: Float): Float =
    (stop - start) * fraction + start

/**
 * Appends the element after the receiver's modifiers. The defaults give a 1500ms cycle, a 500f
 * brush width, a 270f axis angle and a transparent background.
 */
fun Modifier.shimmerLoading(
    durationMillis: Int = 1500,
    widthOfShadowBrush: Float = 500f,
    angleOfAxisY: Float = 270f,
    backgroundColor: Color = Color.Transparent
): Modifier = this then ShimmerElement(
    durationMillis = durationMillis,
    widthOfShadowBrush = widthOfShadowBrush,
    angleOfAxisY = angleOfAxisY,
    backgroundColor = backgroundColor
)
