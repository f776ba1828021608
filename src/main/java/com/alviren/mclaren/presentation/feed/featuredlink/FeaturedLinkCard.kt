/*
 * Renders a titled feed list card in which each entry shows a square image with a title and
 * description beside it. FeaturedLinkCard hands the feed item's entries, title, tag config and a
 * light gray background to ListCard. It also supplies a per-entry slot that draws
 * FeaturedLinkCardItem with the config, action and background that ListCard passes in. When
 * showActions is false, no click handler is given to ListCard. The useOriginalDescription flag
 * decides which description text each drawn entry shows.
 */
package com.alviren.mclaren.presentation.feed.featuredlink

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.domain.common.model.FeaturedLinkCardItem
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.ListCardActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.list.FeaturedLinkCardTagConfig
import com.alviren.mclaren.presentation.feed.list.ListCard
import com.alviren.mclaren.presentation.feed.list.ListTagConfig
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.image.IconResource

/**
 * Tapping an entry sends OnFeatureLinkClicked carrying that entry through onAction. The
 * description flag and dimensions are passed unchanged to each entry the slot draws.
 */
@Composable
fun FeaturedLinkCard(
    useOriginalDescription: Boolean = false,
    feedItem: FeedItem.ListItemCard,
    onAction: (ListCardActions) -> Unit,
    modifier: Modifier = Modifier,
    config: ListTagConfig = FeaturedLinkCardTagConfig,
    dimensions: FeaturedLinkCardDimensions = FeaturedLinkCardDimensions,
    showActions: Boolean = true
) = ListCard(
    items = feedItem.items,
    config = config,
    modifier = modifier,
    title = feedItem.title,
    backgroundColor = DSTheme.colors.lightGray,
    // Items are only clickable when actions are shown
    onItemClick = if (showActions) {
        { onAction(ListCardActions.OnFeatureLinkClicked(it)) }
    } else {
        null
    },
) { item, itemConfig, itemAction, backgroundColor ->
    FeaturedLinkCardItem(
        useOriginalDescription = useOriginalDescription,
        item = item,
        config = itemConfig,
        backgroundColor = backgroundColor,
        onAction = itemAction,
        dimensions = dimensions,
    )
}

/**
 * Draws one entry as a single Box: the image is pinned to the top start, and the text column is
 * laid over it, kept clear of the image by its start padding.
 */
@Composable
private fun FeaturedLinkCardItem(
    useOriginalDescription: Boolean = false,
    item: FeaturedLinkCardItem,
    config: ListTagConfig,
    backgroundColor: Color,
    onAction: ((FeaturedLinkCardItem) -> Unit)?,
    modifier: Modifier = Modifier,
    dimensions: FeaturedLinkCardDimensions = FeaturedLinkCardDimensions,
) {
    // The click modifier is added only when onAction is non-null; otherwise the base modifier is
    // kept and the entry is not clickable.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = backgroundColor)
            .let { base -> onAction?.let { base.clickable { it(item) } } ?: base },
        contentAlignment = Alignment.TopStart
    ) {
        // The image stays a fixed IMAGE_SIZE square, cropped to fill. Since the Box wraps its
        // content height, a long description can make the entry taller than the image.
        TCImage(
            url = item.image.url,
            modifier = Modifier
                .align(Alignment.TopStart)
                .size(dimensions.IMAGE_SIZE)
                .testTag(config.itemImageTag),
            contentScale = ContentScale.Crop
        )
        // The start padding is the image width plus the large spacing, so with IMAGE_SIZE at
        // 118.dp the text begins 118.dp plus contentSpacingLarger from the left edge. The column
        // is centered vertically within the Box.
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    start = (DSTheme.dimensions.contentSpacingLarger + dimensions.IMAGE_SIZE),
                    end = DSTheme.dimensions.contentSpacingLarger
                )
                .padding(vertical = DSTheme.dimensions.contentSpacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the arrow to the end of the row. The title's weight lets it fill
            // the remaining width and wrap, rather than crowding the icon out.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = item.title,
                    modifier = Modifier
                        .weight(1f)
                        .testTag(config.itemTitleTag),
                    color = DSTheme.colors.onSecondary,
                    style = DSTheme.typography.heading4Bold
                )
                // The arrow shows only when the entry has a click handler, matching the click
                // modifier above.
                if (onAction != null) {
                    // Unlike the other tags, this one is a fixed string rather than taken from
                    // config, so it is the same under every tag config.
                    TCIcon(
                        icon = IconResource.fromDrawableResource(R.drawable.ic_cta_arrow),
                        modifier = Modifier.testTag("feed_item_type_image"),
                        tint = DSTheme.colors.papaya
                    )
                }
            }
            Spacer(Modifier.height(dimensions.DESCRIPTION_TOP_SPACING))
            // True shows originalDescription and false shows formattedDescription. Because the
            // default is false, the formatted text is used unless a caller asks otherwise.
            val description = when (useOriginalDescription) {
                true -> item.originalDescription
                false -> item.formattedDescription
            }
            Text(
                text = description,
                modifier = Modifier.testTag(config.itemDescriptionTag),
                color = DSTheme.colors.darkGray,
                style = DSTheme.typography.tag
            )
        }
    }
}
