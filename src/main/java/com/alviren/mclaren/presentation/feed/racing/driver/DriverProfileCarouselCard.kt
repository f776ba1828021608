/*
 * Shows a driver-profile feed item as a DSCarousel with a title header. The item's entries become
 * an immutable list, and DriverProfileCardItem draws each entry using the per-item modifier that
 * DSCarousel supplies. Every card's interactions go unchanged to the caller's onAction.
 */
package com.alviren.mclaren.presentation.feed.racing.driver

import com.alviren.mclaren.toolkit.text.H2Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.carousel.CarouselItemWidth
import com.alviren.mclaren.toolkit.carousel.DSCarousel
import kotlinx.collections.immutable.toImmutableList

/**
 * The caller's modifier is extended with full width and medium vertical padding. The header title
 * is inset by the larger spacing at the sides and below, which separates it from the cards. The
 * carousel lambda's middle parameter is ignored.
 */
@Composable
fun DriverProfileCarouselCard(
    driverProfileCarouselCard: FeedItem.DriverProfileCarouselCard,
    modifier: Modifier = Modifier,
    onAction: (FeedItemInteractions) -> Unit
) {
    // Every card gets the same fixed width of DRIVER_PROFILE_CARDS_WIDTH (176.dp). The header
    // shows the card's title.
    DSCarousel(
        items = driverProfileCarouselCard.items.toImmutableList(),
        itemWidth = CarouselItemWidth.Fixed(DRIVER_PROFILE_CARDS_WIDTH),
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = DSTheme.dimensions.contentSpacingMedium),
        headerContent = {
            H2Text(
                driverProfileCarouselCard.title,
                Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                    .padding(bottom = DSTheme.dimensions.contentSpacingLarger),
            )
        }
    ) { item, _, itemsModifier ->
        DriverProfileCardItem(
            driverItem = item,
            modifier = itemsModifier,
            onAction = onAction
        )
    }
}
