/*
 * Root of feed item interactions; a generic click carries the tapped feed item.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.FeedItem

sealed interface FeedItemInteractions {
    data class OnFeedItemClicked(
        val feedItem: FeedItem,
    ) : FeedItemInteractions
}
