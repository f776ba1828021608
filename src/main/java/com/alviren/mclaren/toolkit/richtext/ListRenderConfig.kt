/*
 * Holds list layout settings with defaults of 8 dp indent and bullet spacing, top manual alignment
 * and automatic alignment detection enabled.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ListRenderConfig(
    val indentSize: Dp = 8.dp,
    val autoDetectAlignment: Boolean = true,
    val manualAlignment: Alignment.Vertical = Alignment.Top,
    val bulletSpacing: Dp = 8.dp,
)
