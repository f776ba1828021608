/*
 * Shows a horizontally scrolling row of image thumbnails on a black surface and marks the
 * thumbnail at index with a white border. The caller owns the selection. A tap only reports its
 * position through onThumbnailClick, and the border moves only when the caller passes a new index
 * back in. Each change of index also scrolls the row toward the selected thumbnail.
 */
package com.alviren.mclaren.presentation.shared.fullscreenimage

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.imageviewer.ThumbnailImageContent
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

import kotlinx.collections.immutable.ImmutableList

@Composable
fun BottomThumbnailStrip(
    images: ImmutableList<Image>,
    index: Int,
    height: Dp,
    onThumbnailClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A single image needs no thumbnail strip
    if (images.size <= 1) return

    val state = rememberLazyListState()

    // Keeps the selected thumbnail in view
    LaunchedEffect(index) {
        // Scrolls so the selected item sits at the start of the row where the scroll range allows.
        // Near the end of the list, the row stops at its last position instead.
        state.animateScrollToItem(index)
    }

    Surface(
        modifier = modifier.fillMaxWidth().height(height),
        color = DSTheme.colors.black,
    ) {
        LazyRow(state = state) {
            // itemIndex is the position in images, the same scale as index. Tapping the third
            // thumbnail calls onThumbnailClick(2).
            itemsIndexed(images) { itemIndex, image ->
                val selected = itemIndex == index
                val shape = RoundedCornerShape(DSTheme.dimensions.contentSpacingSmall)
                // Unselected items get no border. Because the border is drawn inside the surface,
                // every thumbnail stays 72 dp whether it is selected or not.
                val border = if (selected) {
                    BorderStroke(width = 2.dp, color = Color.White)
                } else {
                    null
                }
                // The clip comes before clickable in the chain, so the press ripple and the image
                // both keep the rounded corners.
                val itemModifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(DSTheme.dimensions.contentSpacingSmall))
                Surface(
                    modifier = itemModifier.clickable { onThumbnailClick(itemIndex) },
                    shape = shape,
                    color = Color.Transparent,
                    border = border,
                ) {
                    ThumbnailImageContent(image)
                }
            }
        }
    }
}
