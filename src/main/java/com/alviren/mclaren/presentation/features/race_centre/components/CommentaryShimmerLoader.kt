/*
 * Draws a fixed loading skeleton shaped like the commentary timeline: a padded, evenly spaced
 * column of placeholder blocks. Each block is a light-gray box clipped to a circle or rounded
 * rectangle, with shimmerLoading applied last. The two private helpers build the repeated pieces,
 * an avatar-plus-card row and an image-plus-caption group, and the public composable stacks them
 * in a set order.
 */
package com.alviren.mclaren.presentation.features.race_centre.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.loading.shimmerLoading

/**
 * Sizes shared by every placeholder; changing one changes all blocks that use it.
 */
private val avatarSize = 40.dp
private val cardHeight = 120.dp
private val rowHeight = 56.dp
private val imageHeight = 200.dp
private val textLineHeight = 14.dp

/**
 * A loading skeleton that mimics the commentary timeline layout.
 */
@Composable
internal fun CommentaryShimmerLoader(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingMedium
            ),
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
        horizontalAlignment = Alignment.Start
    ) {
        // Four rows and one gallery group, always in this order: tall, short, tall, image, tall.
        ShimmerCommentaryItem(height = cardHeight)
        ShimmerCommentaryItem(height = rowHeight)
        ShimmerCommentaryItem(height = cardHeight)
        ShimmerImageGalleryItem()
        ShimmerCommentaryItem(height = cardHeight)
    }
}

@Composable
private fun ShimmerCommentaryItem(height: Dp) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
        verticalAlignment = Alignment.Top
    ) {
        // Clip is applied before background so the gray fill is drawn inside the circle rather
        // than as a square.
        Box(
            modifier = Modifier
                .size(avatarSize)
                .clip(CircleShape)
                .background(DSTheme.colors.lightGray)
                .shimmerLoading()
        )
        // weight(1f) gives the card all the row width left after the 40dp avatar and the spacing
        // between them.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(height)
                .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
                .background(DSTheme.colors.lightGray)
                .shimmerLoading()
        )
    }
}

@Composable
private fun ShimmerImageGalleryItem() {
    Column(
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
        horizontalAlignment = Alignment.Start
    ) {
        // Full-width image placeholder, unlike the cards, which share their row with an avatar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight)
                .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
                .background(DSTheme.colors.lightGray)
                .shimmerLoading()
        )
        // Caption line with a fixed 200dp width, so it does not scale with screen width.
        Box(
            modifier = Modifier
                .width(200.dp)
                .height(textLineHeight)
                .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
                .background(DSTheme.colors.lightGray)
                .shimmerLoading()
        )
    }
}
