/*
 * Builds a single driver profile carousel card for Compose previews, using the shared oscarPiastri
 * and landoNorris fixtures and imagePlaceholder from the package's driver utilities. The card's
 * drivers list holds two carousel items, so a preview shows one selected and one unselected entry
 * together.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.DriverProfileCardAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class DriverProfileCarouselCardPreviewProvider : PreviewParameterProvider<ImmutableList<FeedItem.DriverProfileCarouselCard>> {
    /**
     * FeedItemBase is called without links, so its default applies. Each item's link is an empty
     * string, and both items use imagePlaceholder for slate and background, which leaves
     * isSelected and the driver as the only differences between them.
     */
    private val carouselCard = FeedItem.DriverProfileCarouselCard(
        base =
            FeedItemBase(
                feedItemId = "driver_card_card_two",
                createdAt = "2024-01-15T10:30:00Z",
                sponsor = null,
                authorizedTiers = persistentListOf(Tier.ANONYMOUS),
                minimumTier = Tier.ANONYMOUS,
            ),
        attributes = DriverProfileCardAttributes(
            title = "Drivers",
            drivers = persistentListOf(
                FeedItem.DriverProfileCarouselItem(
                    driverSlate = imagePlaceholder,
                    driver = oscarPiastri,
                    driverProfileBackground = imagePlaceholder,
                    isSelected = true,
                    link = "",
                ),
                FeedItem.DriverProfileCarouselItem(
                    driverSlate = imagePlaceholder,
                    driver = landoNorris,
                    driverProfileBackground = imagePlaceholder,
                    isSelected = false,
                    link = "",
                )
            ),
        ),
    )

    /**
     * One preview receives a list containing just this card.
     */
    override val values: Sequence<ImmutableList<FeedItem.DriverProfileCarouselCard>>
        get() =
            sequenceOf(
                persistentListOf(
                    carouselCard,
                ),
            )
}
