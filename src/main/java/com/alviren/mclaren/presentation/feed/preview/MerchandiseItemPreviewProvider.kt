/*
 * Supplies Compose previews with one list of three standalone merchandise item cards, covering
 * regular price, sale price and a long name. Each card is built once per provider instance. The
 * FeedItemBase values are the same across cards apart from the first string. The values getter
 * returns the list as the sequence's only element, so the tooling renders one preview holding all
 * three.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.MerchandiseItemCardAttributes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Preview provider for MerchandiseItemCard component.
 *
 * Provides sample data for preview functions with different item configurations.
 */
class MerchandiseItemPreviewProvider :
    PreviewParameterProvider<ImmutableList<FeedItem.MerchandiseItemCard>> {

    /**
     * Regular-price case: priceSale is null, so only the unit price is set. Prices are
     * preformatted strings that include the currency symbol, not numbers.
     */
    private val teamCapItem = FeedItem.MerchandiseItemCard(
        base = FeedItemBase(
            "item_regular",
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
    )

    /**
     * Sale case with both prices set. £75.00 down to £52.50 is exactly 30% off, since 52.50 /
     * 75.00 = 0.70.
     */
    private val saleItem = FeedItem.MerchandiseItemCard(
        base = FeedItemBase(
            "item_sale",
            "2024-01-15T10:30:00Z",
            null,
            persistentListOf(Tier.ANONYMOUS),
            Tier.ANONYMOUS
        ),
        attributes = MerchandiseItemCardAttributes(
            name = "Limited Edition Polo Shirt",
            image = Image(
                "img_2",
                0,
                "https://fastly.picsum.photos/id/41/300/300.jpg",
                null,
                "Limited Edition Polo Shirt"
            ),
            priceUnit = "£75.00",
            priceSale = "£52.50"
        )
    )

    /**
     * Long-name case: the name runs to 65 characters. Here the image's last argument is a shorter
     * string, whereas in the other two items it equals the name. It also carries a sale price of
     * £120.00 down to £95.00, about 21% off.
     */
    private val longTitleItem = FeedItem.MerchandiseItemCard(
        base = FeedItemBase(
            "item_long",
            "2024-01-15T10:30:00Z",
            null,
            persistentListOf(Tier.ANONYMOUS),
            Tier.ANONYMOUS
        ),
        attributes = MerchandiseItemCardAttributes(
            name = "McLaren Racing Team Official Championship Celebration Jacket 2024",
            image = Image(
                "img_3",
                0,
                "https://fastly.picsum.photos/id/42/300/300.jpg",
                null,
                "Championship Jacket"
            ),
            priceUnit = "£120.00",
            priceSale = "£95.00"
        )
    )

    /**
     * Order is regular, sale, long name. Each read wraps the same three objects in a new sequence
     * and persistent list.
     */
    override val values: Sequence<ImmutableList<FeedItem.MerchandiseItemCard>>
        get() = sequenceOf(
            persistentListOf(teamCapItem, saleItem, longTitleItem)
        )
}
