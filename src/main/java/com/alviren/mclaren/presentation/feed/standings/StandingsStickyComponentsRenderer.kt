package com.alviren.mclaren.presentation.feed.standings

import androidx.compose.foundation.lazy.LazyListScope

import app.compose.blocks.ComposeBlockLambda
import app.compose.blocks.StandingsStickyHeader
import app.compose.blocks.StandingsStickyItem

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.feed.FeedItemStickyComponents

internal object StandingsStickyComponentsRenderer : FeedItemStickyComponents {
    override fun LazyListScope.renderWithStickyComponents(
        feedItem: FeedItem,
        selectedTabIndex: Int,
        onAction: (FeedItemInteractions) -> Unit
    ) {
        // Throws IllegalArgumentException for any other item type, and smart-casts feedItem to
        // Standings below.
        require(feedItem is FeedItem.Standings)
        feedItem.also { standings ->
            item(key = "${standings.id}_header") { ComposeBlockLambda(block = standings) }
            // The tabs stay pinned while the header scrolls away.
            stickyHeader(key = "${standings.id}_tabs") {
                StandingsStickyHeader(block = standings, selectedIndex = selectedTabIndex)
            }
            // Shares selectedTabIndex with the tabs, so both show the same tab.
            item(key = "${standings.id}_content") {
                StandingsStickyItem(
                    block = standings,
                    selectedIndex = selectedTabIndex,
                    onAction = onAction
                )
            }
        }
    }
}
