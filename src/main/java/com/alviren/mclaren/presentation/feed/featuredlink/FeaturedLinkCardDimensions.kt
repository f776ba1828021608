/*
 * Sets the fixed sizes for the card's square image, whose width also shifts the text column.
 */
package com.alviren.mclaren.presentation.feed.featuredlink

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object FeaturedLinkCardDimensions {
    val IMAGE_SIZE: Dp = 118.dp
    val DESCRIPTION_TOP_SPACING: Dp = 8.dp
}
