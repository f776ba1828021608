/*
 * Fixed sizing values for commentary items: icon size, timestamp opacity and container border
 * width.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary

import androidx.compose.ui.unit.dp

object CommentaryDimensions {
    val ICON_SIZE = 56.dp
    const val TIMESTAMP_ALPHA = 0.55f
    val CONTAINER_BORDER_WIDTH = 1.2.dp
}
