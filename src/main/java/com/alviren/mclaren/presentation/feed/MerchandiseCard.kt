/*
 * Builds the feed's merchandise block: a title header, a horizontal carousel of product tiles and
 * a call-to-action button beneath it. Every user event leaves through the single onAction callback
 * as a MerchandiseActions value. These events are an impression when the block is composed, a
 * scroll event per page change, item clicks from each MerchandiseItemCard and the CTA click. The
 * parent card's title and id travel with scroll and item-click events, so those events are tied to
 * this block.
 */
package com.alviren.mclaren.presentation.feed

import androidx.compose.foundation.layout.Column
import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.button.text.ActionButton
import com.alviren.mclaren.toolkit.carousel.CarouselItemWidth
import com.alviren.mclaren.toolkit.carousel.DSCarousel
import kotlinx.collections.immutable.toImmutableList

/** Test tags for the merchandise carousel card. */
const val FEED_ITEM_MERCHANDISE_CARD_CTA_TAG = "feed_item_merchandise_card_cta"
const val FEED_ITEM_MERCHANDISE_CARD_TITLE_TAG = "feed_item_merchandise_card_title"

/**
 * Fixed width of each carousel tile, handed to DSCarousel as CarouselItemWidth.Fixed rather than a
 * width that adapts to the screen.
 */
private val itemWidth = 186.dp

@Composable
fun MerchandiseCard(
    merchandiseCard: FeedItem.MerchandiseCard,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reports the card once when it enters the composition.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so recomposing with a different card sends no second
        // impression; only leaving and re-entering composition does.
        onAction(MerchandiseActions.OnMerchandiseBlockImpression(merchandiseCard))
    }
    // Page changes are reported with the item now in view, and each item's clicks carry the card
    // title and id as their tracking name and value. The CTA sits below the carousel.
    Column(modifier = modifier.fillMaxWidth()) {
        // The items are copied into an immutable list for the carousel, and the card title is
        // drawn as the header, tagged for UI tests.
        DSCarousel(
            items = merchandiseCard.items.toImmutableList(),
            itemWidth = CarouselItemWidth.Fixed(itemWidth),
            onItemChange = { _, item ->
                onAction(MerchandiseActions.OnMerchandiseScrolled(item, merchandiseCard.title, merchandiseCard.id))
            },
            headerContent = {
                Text(
                    text = merchandiseCard.title,
                    modifier = Modifier.testTag(FEED_ITEM_MERCHANDISE_CARD_TITLE_TAG),
                )
            },
            itemContent = { item, _, itemsModifier ->
                MerchandiseItemCard(
                    item = item,
                    onItemClick = onAction,
                    modifier = itemsModifier,
                    trackingName = merchandiseCard.title,
                    trackingValue = merchandiseCard.id,
                )
            },
        )
        CarouselCTA(merchandiseCard, onAction)
    }
}

/**
 * Centred action button for the card's primary link, padded with the theme's larger horizontal and
 * small vertical spacing.
 */
@Composable
private fun CarouselCTA(card: FeedItem.MerchandiseCard, onAction: (FeedItemInteractions) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingSmall,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The button is shown even without a primary link: its text then comes from orEmpty, and a
        // click sends nothing because the event is only emitted inside the primaryLink let block.
        ActionButton(
            text = card.primaryLink?.label.orEmpty(),
            onClick = { card.primaryLink?.let { onAction(MerchandiseActions.OnMerchandiseCTAClicked(card)) } },
            modifier = Modifier.testTag(FEED_ITEM_MERCHANDISE_CARD_CTA_TAG),
        )
    }
}
