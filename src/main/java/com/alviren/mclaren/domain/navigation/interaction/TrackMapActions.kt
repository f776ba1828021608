/*
 * Single interaction for a track map feed item, passing the whole FeedItem.TrackMap to its
 * handler.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.FeedItem

sealed interface TrackMapActions : FeedItemInteractions {
    data class OnSeeMoreClicked(
        val trackMap: FeedItem.TrackMap,
    ) : TrackMapActions
}
