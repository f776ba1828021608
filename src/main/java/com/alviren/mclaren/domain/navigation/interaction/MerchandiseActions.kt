/*
 * Merchandise interactions for the feed, grouped as a sealed family so that a when over
 * MerchandiseActions can cover every case.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction

sealed interface MerchandiseActions : FeedItemInteractions {
    data class OnMerchandiseItemClicked(
        val item: FeedItem.MerchandiseItemCard,
        val cardTitle: String,
        val cardId: String
    ) : MerchandiseActions, DeepLinkAction {
        /**
         * Falls back to FeedItemAction.None when the item has no primary link, so action is never
         * null.
         */
        override val action: FeedItemAction get() = item.primaryLink ?: FeedItemAction.None
    }

    /**
     * Scroll and impression events carry no action and are not DeepLinkAction.
     */
    data class OnMerchandiseScrolled(
        val item: FeedItem.MerchandiseItemCard,
        val cardTitle: String,
        val cardId: String
    ) : MerchandiseActions

    data class OnMerchandiseCTAClicked(val card: FeedItem.MerchandiseCard) :
        MerchandiseActions, DeepLinkAction {
        override val action: FeedItemAction get() = card.primaryLink ?: FeedItemAction.None
    }

    data class OnMerchandiseBlockImpression(val card: FeedItem.MerchandiseCard) : MerchandiseActions
}
