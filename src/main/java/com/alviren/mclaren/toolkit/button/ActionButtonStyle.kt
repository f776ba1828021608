/*
 * Bundles the colors, shape, text style, padding and border that one action button needs, so a
 * single value carries its whole look.
 */
package com.alviren.mclaren.toolkit.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

@Immutable
data class ActionButtonStyle(
    val colors: ButtonColors,
    val shape: Shape,
    val textStyle: TextStyle,
    val contentPadding: PaddingValues,
    val borderStroke: BorderStroke,
)
