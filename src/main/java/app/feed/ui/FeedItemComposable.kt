/*
 * Builds a composable from one of two input sets and picks its branch from a type code that the
 * public constructors set: the FeedContext constructor sets 0 and the DynamicPageContent
 * constructor sets 1. Both branches feed the same item, carousel state and flags into a renderer.
 * They differ in where the feed context comes from, whether the hero state is read directly or
 * through a State, and whether onAction is passed as is or wrapped.
 */
package app.feed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageContent
import com.alviren.mclaren.presentation.feed.FeedCard
import com.alviren.mclaren.presentation.feed.Render
import com.alviren.mclaren.presentation.feed.model.FeedContext
import com.alviren.mclaren.presentation.feed.model.FeedItemRenderContext
import app.club.state.ActionAdapter

/**
 * Type 0 renders the card body inside a feed card column, type 1 renders a whole
 * feed card as a dynamic page list item.
 */
internal class FeedItemComposable private constructor(
    private val type: Int,
    private val item: FeedItem,
    private val source: Any,
    private val onAction: (FeedItemInteractions) -> Unit,
    private val isSelected: Boolean,
    private val isCompact: Boolean,
    private val carouselState: FocusedCarouselState,
    private val state: Any,
) {

    /**
     * The State is read inside invoke, so the card recomposes when the hero state changes.
     */
    constructor(
        item: FeedItem,
        source: DynamicPageContent,
        onAction: (FeedItemInteractions) -> Unit,
        isSelected: Boolean,
        isCompact: Boolean,
        carouselState: FocusedCarouselState,
        state: State<HeroCardDisplayState>,
    ) : this(1, item, source, onAction, isSelected, isCompact, carouselState, state)

    /**
     * Takes the hero state as a plain value, which stays fixed for the life of this instance.
     */
    constructor(
        item: FeedItem,
        source: FeedContext,
        carouselState: FocusedCarouselState,
        state: HeroCardDisplayState,
        onAction: (FeedItemInteractions) -> Unit,
        isSelected: Boolean,
        isCompact: Boolean,
    ) : this(0, item, source, onAction, isSelected, isCompact, carouselState, state)

    @Composable
    operator fun invoke(scope: Any) {
        when (type) {
            0 -> {
                val feedContext = source as FeedContext
                val heroState = state as HeroCardDisplayState
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // isSelected and isCompact map to showEngagement and showImageViewer. Unlike
                    // the other branch, this one passes onAction unwrapped.
                    val context = FeedItemRenderContext(
                        feedContext = feedContext,
                        focusedCarouselState = carouselState,
                        heroCardDisplayState = heroState,
                        onAction = onAction,
                        showEngagement = isSelected,
                        showImageViewer = isCompact,
                    )
                    Render(item, context)
                }
            }

            else -> {
                val content = source as DynamicPageContent
                val feedContext = content.feedContext
                // The cast is unchecked because of generic erasure. The
                // State<HeroCardDisplayState> is guaranteed only by the DynamicPageContent
                // constructor, the sole path that sets type 1.
                @Suppress("UNCHECKED_CAST")
                val currentHeroState = (state as State<HeroCardDisplayState>).value
                // Remembered on onAction, so the adapter is rebuilt only when onAction changes and
                // not on every recomposition.
                val itemAction = remember(onAction) {
                    ActionAdapter(onAction, 7)
                }
                FeedCard(
                    item,
                    feedContext = feedContext,
                    heroCardDisplayState = currentHeroState,
                    onAction = itemAction,
                    showEngagement = isSelected,
                    showImageViewer = isCompact,
                    focusedCarouselState = carouselState,
                )
            }
        }
    }

}
