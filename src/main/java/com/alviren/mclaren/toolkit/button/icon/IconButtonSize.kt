/*
 * Pairs a button's outer size with the size of its icon.
 */
package com.alviren.mclaren.toolkit.button.icon

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class IconButtonSize(
    val iconButtonSize: Dp,
    val iconSize: Dp
)
