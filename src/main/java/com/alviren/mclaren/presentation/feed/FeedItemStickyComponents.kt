package com.alviren.mclaren.presentation.feed

import androidx.compose.foundation.lazy.LazyListScope
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.feed.standings.StandingsStickyComponentsRenderer

/**
 * Interface for FeedItems that provide sticky component rendering capabilities.
 */
interface FeedItemStickyComponents {
    /**
     * Renders the feed item together with its sticky components into the list.
     *
     * @param feedItem The FeedItem to render
     * @param selectedTabIndex Currently selected tab index
     * @param onAction Callback for user interactions
     */
    fun LazyListScope.renderWithStickyComponents(
        feedItem: FeedItem,
        selectedTabIndex: Int,
        onAction: (FeedItemInteractions) -> Unit
    )
}

/**
 * Returns the sticky components renderer for a FeedItem, or null if it has none.
 */
val FeedItem.stickyComponentsRenderer: FeedItemStickyComponents?
    get() = when (this) {
        is FeedItem.Standings -> {
            // Only Standings items have sticky components. Every other FeedItem type yields null,
            // and callers must handle that null.
            StandingsStickyComponentsRenderer
        }

        else -> null
    }
