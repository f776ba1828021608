/*
 * Renders one product tile of the merchandise carousel: a square, cropped image over a title of at
 * most two lines. The tile is clickable only when the item has a primary link. A click sends
 * OnMerchandiseItemClicked through onItemClick, with the tracking name and value that
 * MerchandiseCard supplies from its parent card's title and id.
 */
package com.alviren.mclaren.presentation.feed

import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.cardBorder
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.image.TCImage

/** Test tag for the merchandise product card. */
const val FEED_ITEM_MERCHANDISE_ITEM_TAG = "feed_item_merchandise_item"

/**
 * The tracking arguments default to null and are turned into strings with orEmpty only at the
 * moment a click is sent.
 */
@Composable
fun MerchandiseItemCard(
    item: FeedItem.MerchandiseItemCard,
    onItemClick: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier,
    trackingName: String? = null,
    trackingValue: String? = null,
) {
    Column(
        modifier = modifier
            .testTag(FEED_ITEM_MERCHANDISE_ITEM_TAG)
            .clickable(
                enabled = item.primaryLink != null,
                onClick = {
                    item.primaryLink?.let {
                        // This null check repeats the enabled guard above, so the event is never
                        // built for an item without a link.
                        onItemClick(MerchandiseActions.OnMerchandiseItemClicked(item, trackingName.orEmpty(), trackingValue.orEmpty()))
                    }
                },
            )
            .cardBorder(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth with aspectRatio(1f) makes the image as tall as it is wide, for example 186
        // by 186 dp in a 186 dp tile; the description falls back to the title when alt is null.
        TCImage(
            url = item.image.url,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentDescription = item.image.alt ?: item.title,
            contentScale = ContentScale.Crop,
        )
        MerchandiseItemDetailsNoPrice(item)
    }
}

/**
 * Shows only the item title under the image, with no price line.
 */
@Composable
fun MerchandiseItemDetailsNoPrice(card: FeedItem.MerchandiseItemCard) {
    Column(
        modifier = Modifier.padding(DSTheme.dimensions.contentSpacingSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = card.title,
            style = DSTheme.typography.body,
            color = DSTheme.colors.onSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The weighted spacer takes any height left in the column, keeping the title pinned to the
        // top.
        Spacer(modifier = Modifier.weight(1f))
    }
}
