/*
 * Renders a dynamic page as one lazy feed. Each feed item either adds its own lazy entries through
 * a sticky-components renderer or becomes a single keyed card. The card path reads the current
 * hero display state and wraps every card interaction as DynamicPageActions.OnFeedItemInteraction
 * before passing it to onItemClick.
 */
package com.alviren.mclaren.presentation.features.dynamic_page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.feed.FeedCard
import com.alviren.mclaren.presentation.feed.stickyComponentsRenderer
import com.alviren.mclaren.toolkit.feed.FeedItemList

/**
 * The page's feed items in one list, in their order. An item with sticky components (standings)
 * lays itself out with the tab at [position]; every other item is one card, keyed by its id.
 */
@Composable
fun DynamicPageFeed(
    modifier: Modifier,
    listState: LazyListState,
    dynamicPageContent: DynamicPageContent,
    position: Int,
    onItemClick: (DynamicPageActions) -> Unit,
    displayState: State<HeroCardDisplayState>,
    isActive: Boolean,
    isInteractive: Boolean,
    focusedCarouselState: FocusedCarouselState?,
) {
    // The wrapper is remembered per onItemClick, so every card gets the same callback instance
    // across recompositions until onItemClick changes.
    val onAction = remember(onItemClick) {
        { action: FeedItemInteractions -> onItemClick(DynamicPageActions.OnFeedItemInteraction(action)) }
    }
    FeedItemList(modifier = modifier, state = listState) {
        dynamicPageContent.feedItems.forEach { item ->
            val renderer = item.stickyComponentsRenderer
            // A sticky renderer adds its own items and keys, so the card path and its key are
            // skipped for that item.
            if (renderer != null) {
                with(renderer) { renderWithStickyComponents(item, position, onAction) }
            } else {
                // Keys must be unique within the list; two feed items with the same id make the
                // lazy list throw.
                item(key = item.id) {
                    // displayState.value is read inside the item, so a hero state change
                    // recomposes the cards rather than rebuilding the whole list content.
                    FeedCard(
                        item = item,
                        context = dynamicPageContent.feedContext,
                        heroState = displayState.value,
                        onAction = onAction,
                        isExpanded = isActive,
                        isHighlighted = isInteractive,
                        focusedCarouselState = focusedCarouselState,
                    )
                }
            }
        }
    }
}
