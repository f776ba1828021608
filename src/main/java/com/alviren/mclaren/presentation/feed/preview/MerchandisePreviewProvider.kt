/*
 * Supplies Compose previews with one list of three merchandise cards. Each card pairs a title with
 * a nested list of full FeedItem.MerchandiseItemCard entries, the same type the item-card provider
 * supplies. The cards hold two, three and two items. The first two cards carry only unit prices
 * and the last carries only discounted items. Every nested item has its own FeedItemBase, whose
 * second string repeats its parent card's. Item and image identifiers run from 1 to 7 across all
 * cards without repeats. The values getter returns the list as the sequence's only element, so the
 * tooling renders a single preview holding every card.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.MerchandiseCardAttributes
import com.alviren.mclaren.domain.feed.model.MerchandiseItemCardAttributes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Preview provider for MerchandiseCard component.
 *
 * Provides sample data for preview functions with different card configurations.
 */
class MerchandisePreviewProvider :
    PreviewParameterProvider<ImmutableList<FeedItem.MerchandiseCard>> {

    /**
     * Two-item card with priceSale null on both items. Its first nested item repeats the item
     * provider's regular cap in name, price and image arguments. It is still spelled out in full
     * here rather than shared with that provider, so changing one does not change the other. In
     * both items the image's last argument equals the item name.
     */
    private val storeCard = FeedItem.MerchandiseCard(
        base = FeedItemBase(
            "merch_card_two",
            "2024-01-15T10:30:00Z",
            null,
            persistentListOf(Tier.ANONYMOUS),
            Tier.ANONYMOUS
        ),
        attributes = MerchandiseCardAttributes(
            title = "Official McLaren Store",
            items = persistentListOf(
                FeedItem.MerchandiseItemCard(
                    base = FeedItemBase(
                        "item_1",
                        "2024-01-15T10:30:00Z",
                        null,
                        persistentListOf(Tier.ANONYMOUS),
                        Tier.ANONYMOUS
                    ),
                    attributes = MerchandiseItemCardAttributes(
                        name = "McLaren Team Cap",
                        image = Image(
                            "img_1",
                            0,
                            "https://fastly.picsum.photos/id/40/300/300.jpg",
                            null,
                            "McLaren Team Cap"
                        ),
                        priceUnit = "£28.00",
                        priceSale = null
                    )
                ),
                FeedItem.MerchandiseItemCard(
                    base = FeedItemBase(
                        "item_2",
                        "2024-01-15T10:30:00Z",
                        null,
                        persistentListOf(Tier.ANONYMOUS),
                        Tier.ANONYMOUS
                    ),
                    attributes = MerchandiseItemCardAttributes(
                        name = "Team T-Shirt",
                        image = Image(
                            "img_2",
                            0,
                            "https://fastly.picsum.photos/id/41/300/300.jpg",
                            null,
                            "Team T-Shirt"
                        ),
                        priceUnit = "£45.00",
                        priceSale = null
                    )
                )
            )
        )
    )

    /**
     * Three-item card, the longest nested list in this provider, again with no sale price on any
     * item. The card's base and all three items share a second string that differs from the first
     * card's. The jacket here costs £120.00 with no discount. It is a separate object from the
     * discounted long-name jacket in the item provider.
     */
    private val seasonCard = FeedItem.MerchandiseCard(
        base = FeedItemBase(
            "merch_card_three",
            "2024-01-15T11:00:00Z",
            null,
            persistentListOf(Tier.ANONYMOUS),
            Tier.ANONYMOUS
        ),
        attributes = MerchandiseCardAttributes(
            title = "New Season Collection",
            items = persistentListOf(
                FeedItem.MerchandiseItemCard(
                    base = FeedItemBase(
                        "item_3",
                        "2024-01-15T11:00:00Z",
                        null,
                        persistentListOf(Tier.ANONYMOUS),
                        Tier.ANONYMOUS
                    ),
                    attributes = MerchandiseItemCardAttributes(
                        name = "Racing Jacket",
                        image = Image(
                            "img_3",
                            0,
                            "https://fastly.picsum.photos/id/42/300/300.jpg",
                            null,
                            "Racing Jacket"
                        ),
                        priceUnit = "£120.00",
                        priceSale = null
                    )
                ),
                FeedItem.MerchandiseItemCard(
                    base = FeedItemBase(
                        "item_4",
                        "2024-01-15T11:00:00Z",
                        null,
                        persistentListOf(Tier.ANONYMOUS),
                        Tier.ANONYMOUS
                    ),
                    attributes = MerchandiseItemCardAttributes(
                        name = "Team Hoodie",
                        image = Image(
                            "img_4",
                            0,
                            "https://fastly.picsum.photos/id/43/300/300.jpg",
                            null,
                            "Team Hoodie"
                        ),
                        priceUnit = "£65.00",
                        priceSale = null
                    )
                ),
                FeedItem.MerchandiseItemCard(
                    base = FeedItemBase(
                        "item_5",
                        "2024-01-15T11:00:00Z",
                        null,
                        persistentListOf(Tier.ANONYMOUS),
                        Tier.ANONYMOUS
                    ),
                    attributes = MerchandiseItemCardAttributes(
                        name = "Team Backpack",
                        image = Image(
                            "img_5",
                            0,
                            "https://fastly.picsum.photos/id/44/300/300.jpg",
                            null,
                            "Team Backpack"
                        ),
                        priceUnit = "£55.00",
                        priceSale = null
                    )
                )
            )
        )
    )

    /**
     * Sale card: every nested item has priceSale set. The title's "Up to 30%" matches the larger
     * cut. The polo drops from £75.00 to £52.50, exactly 30% since 52.50 / 75.00 = 0.70. The cap
     * drops from £28.00 to £19.99, about 28.6% since 19.99 / 28.00 ≈ 0.714. On this card the
     * image's last argument appends " on Sale" to each item name, whereas on the other two cards
     * it equals the name.
     */
    private val saleCard = FeedItem.MerchandiseCard(
        base = FeedItemBase(
            "merch_card_sale",
            "2024-01-15T12:00:00Z",
            null,
            persistentListOf(Tier.ANONYMOUS),
            Tier.ANONYMOUS
        ),
        attributes = MerchandiseCardAttributes(
            title = "Championship Sale - Up to 30% Off",
            items = persistentListOf(
                FeedItem.MerchandiseItemCard(
                    base = FeedItemBase(
                        "item_6",
                        "2024-01-15T12:00:00Z",
                        null,
                        persistentListOf(Tier.ANONYMOUS),
                        Tier.ANONYMOUS
                    ),
                    attributes = MerchandiseItemCardAttributes(
                        name = "McLaren Team Cap",
                        image = Image(
                            "img_6",
                            0,
                            "https://fastly.picsum.photos/id/45/300/300.jpg",
                            null,
                            "McLaren Team Cap on Sale"
                        ),
                        priceUnit = "£28.00",
                        priceSale = "£19.99"
                    )
                ),
                FeedItem.MerchandiseItemCard(
                    base = FeedItemBase(
                        "item_7",
                        "2024-01-15T12:00:00Z",
                        null,
                        persistentListOf(Tier.ANONYMOUS),
                        Tier.ANONYMOUS
                    ),
                    attributes = MerchandiseItemCardAttributes(
                        name = "Limited Edition Polo Shirt",
                        image = Image(
                            "img_7",
                            0,
                            "https://fastly.picsum.photos/id/46/300/300.jpg",
                            null,
                            "Limited Edition Polo Shirt on Sale"
                        ),
                        priceUnit = "£75.00",
                        priceSale = "£52.50"
                    )
                )
            )
        )
    )

    /**
     * Order is store, season, sale. Each read builds a fresh sequence and persistent list, but the
     * card objects inside are the ones created with the provider instance. So repeated reads yield
     * the same cards by identity as well as by value.
     */
    override val values: Sequence<ImmutableList<FeedItem.MerchandiseCard>>
        get() = sequenceOf(
            persistentListOf(storeCard, seasonCard, saleCard)
        )
}
