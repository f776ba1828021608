/*
 * Builds list item cards of featured links for Compose previews. Three FeaturedLinkCardItem
 * values, each with its own category, title, image and shop link, are shared between two cards.
 * One card lists all three items and the other lists only one, covering both a multi-item and a
 * single-item list. Both cards have FREE as the only authorized tier and as the minimum tier.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.alviren.mclaren.domain.common.model.FeaturedLinkCardItem
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.ListItemCardAttributes

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class FeaturedLinkCardPreviewProvider : PreviewParameterProvider<ImmutableList<FeedItem.ListItemCard>> {
    /**
     * These items are public properties. Image is given only id, type and url, so its other
     * parameters take their defaults. All three items carry the same contextLabel, so only
     * category, title, image and link distinguish them.
     */
    val item1 =
        FeaturedLinkCardItem(
            category = "INDYCAR",
            contextLabel = "Official 2025 Team Cap",
            title = "Official 2025 Team Cap",
            image =
                Image(
                    id = "1",
                    type = 0,
                    url = "https://fastly.picsum.photos/id/28/200/200.jpg",
                ),
            link = "https://shop.example/team-cap",
        )
    val item2 =
        FeaturedLinkCardItem(
            category = "GAMING",
            contextLabel = "Official 2025 Team Cap",
            title = "Official 2025 Team Shirt",
            image =
                Image(
                    id = "2",
                    type = 1,
                    url = "https://fastly.picsum.photos/id/29/200/200.jpg",
                ),
            link = "https://shop.example/team-shirt",
        )
    val item3 =
        FeaturedLinkCardItem(
            category = "HERITAGE",
            contextLabel = "Official 2025 Team Cap",
            title = "Official 2025 Rain Jacket",
            image =
                Image(
                    id = "3",
                    type = 2,
                    url = "https://fastly.picsum.photos/id/30/200/200.jpg",
                ),
            link = "https://shop.example/rain-jacket",
        )

    /**
     * Lists the items in reverse order, so the list order is item3, item2, item1 rather than
     * declaration order.
     */
    private val moreFromCard =
        FeedItem.ListItemCard(
            base =
                FeedItemBase(
                    feedItemId = "featured_links_1",
                    createdAt = "2025-12-01T10:30:00Z",
                    sponsor = null,
                    authorizedTiers = persistentListOf(Tier.FREE),
                    minimumTier = Tier.FREE,
                ),
            attributes =
                ListItemCardAttributes(
                    title = "MORE FROM APEX",
                    items = persistentListOf(item3, item2, item1),
                ),
        )
    /**
     * Reuses item2, the same instance that appears in moreFromCard, as its single entry.
     */
    private val featuredArticleCard =
        FeedItem.ListItemCard(
            base =
                FeedItemBase(
                    feedItemId = "featured_links_2",
                    createdAt = "2025-12-02T10:30:00Z",
                    sponsor = null,
                    authorizedTiers = persistentListOf(Tier.FREE),
                    minimumTier = Tier.FREE,
                ),
            attributes =
                ListItemCardAttributes(
                    title = "Featured Article",
                    items =
                        persistentListOf(
                            item2,
                        ),
                ),
        )
    /**
     * One preview receives both cards in one list, with moreFromCard first.
     */
    override val values: Sequence<ImmutableList<FeedItem.ListItemCard>>
        get() =
            sequenceOf(
                persistentListOf(
                    moreFromCard,
                    featuredArticleCard,
                ),
            )
}
