/*
 * Draws a vertical card of items, with an optional heading above them. ListCard lays out that
 * heading and then calls the caller's itemContent once per item, in list order. Each call gets the
 * same tag config, click handler and background color. ListItem is one such renderer for
 * CardListItem: a rounded box with a fixed-size image at top-left, text shifted past the image,
 * and an optional sprint marker at top-right. ListItemText stacks the optional header, the
 * uppercased title and the description. Images and texts take their test tags from the
 * ListTagConfig, so UI tests can find them.
 */
package com.alviren.mclaren.presentation.feed.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.common.model.CardListItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.SprintIcon
import com.alviren.mclaren.toolkit.image.TCImage

import kotlinx.collections.immutable.ImmutableList

/**
 * Used both as the image size and as part of the text's start padding, so changing it moves the
 * image and the text together.
 */
val itemImageSize = 118.dp

@Composable
fun <T> ListCard(
    items: ImmutableList<T>,
    config: ListTagConfig,
    modifier: Modifier = Modifier,
    title: String? = null,
    onItemClick: ((T) -> Unit)? = null,
    backgroundColor: Color = DSTheme.colors.white,
    itemContent: @Composable (
        item: T,
        config: ListTagConfig,
        onItemClick: ((T) -> Unit)?,
        backgroundColor: Color
    ) -> Unit
) {
    // The same dimension sets the outer padding and the gap between children, and the gap also
    // falls between the heading and the first item.
    Column(
        modifier = modifier
            .padding(DSTheme.dimensions.contentSpacingLarger)
            .testTag(config.contentTag),
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger),
        horizontalAlignment = Alignment.Start
    ) {
        // With a null title no heading node exists, so titleTag cannot be found in tests.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.testTag(config.titleTag),
                color = DSTheme.colors.onSecondary,
                style = DSTheme.typography.heading2
            )
        }
        // Items are emitted without keys, and a null onItemClick is passed through to the renderer
        // as is.
        items.forEach { item ->
            itemContent(
                item,
                config,
                onItemClick,
                backgroundColor
            )
        }
    }
}

@Composable
fun ListItem(
    item: CardListItem,
    config: ListTagConfig,
    onClick: ((CardListItem) -> Unit)?,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // Clipping comes before background and clickable, so both the fill and the click ripple follow
    // the rounded corners.
    val shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall)
    // Only clickable when a click handler is supplied
    val boxModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(shape)
        .background(backgroundColor)
        .run {
            // In the null branch run returns the chain unchanged, so no click semantics are added.
            if (onClick != null) {
                this.clickable {
                    onClick(item)
                }
            } else {
                this
            }
        }
    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.TopStart
        ) {
        val imageModifier = Modifier
            .align(Alignment.TopStart)
            .size(itemImageSize)
            .testTag(config.itemImageTag)
        // A local resource id wins; imageUrl is used only when imageId is null, and only that case
        // is cropped to the square.
        item.imageId?.let { TCImage(resId = it, modifier = imageModifier) }
            ?: TCImage(url = item.imageUrl, modifier = imageModifier, contentScale = ContentScale.Crop)
        // Box children overlap, so this start padding (gap plus image width) is what keeps the
        // text clear of the image. ListItemText adds its own vertical padding on top, which gives
        // two contentSpacingMedium above and below the text.
        ListItemText(
            item,
            config,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DSTheme.dimensions.contentSpacingLarger + itemImageSize,
                    end = DSTheme.dimensions.contentSpacingLarger,
                    top = DSTheme.dimensions.contentSpacingMedium,
                    bottom = DSTheme.dimensions.contentSpacingMedium,
                )
        )
        // Declared last so it draws over the text at the top-end corner.
        if (item.isSprint) {
            SprintIcon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .testTag(config.itemSprintTag)
            )
        }
    }
}

@Composable
fun ListItemText(
    item: CardListItem,
    config: ListTagConfig,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(
                horizontal = 0.dp,
                vertical = DSTheme.dimensions.contentSpacingMedium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Copied to a local so the null check smart-casts it to String.
        val header = item.header
        if (header != null) {
            Text(
                text = header,
                modifier = Modifier.testTag(config.itemHeaderTag),
                color = DSTheme.colors.darkGray,
                style = DSTheme.typography.tag
            )
        }
        // Uppercased only for display, so tests reading itemTitleTag see the uppercase form.
        Text(
            text = item.title.uppercase(),
            modifier = Modifier.testTag(config.itemTitleTag),
            color = DSTheme.colors.onSecondary,
            style = DSTheme.typography.heading4Bold
        )
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmaller))
        Text(
            text = item.description,
            modifier = Modifier.testTag(config.itemDescriptionTag),
            color = DSTheme.colors.darkGray,
            style = DSTheme.typography.tag
        )
    }
}
