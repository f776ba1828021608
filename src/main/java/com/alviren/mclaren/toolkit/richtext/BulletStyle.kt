/*
 * Models a list bullet as either a sized Compose shape, which defaults to a 4 dp circle, or a
 * literal text string.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class BulletStyle {
    data class Shape(
        val shape: androidx.compose.ui.graphics.Shape = CircleShape,
        val bulletSize: Dp = 4.dp
    ) : BulletStyle()

    data class Text(val text: String) : BulletStyle()
}
