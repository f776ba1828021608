/*
 * Renders one lazy list item as a FeedCard, passing along the hero card state, refresh and
 * connectivity flags and carousel state fixed at construction. invoke ignores the item scope and
 * hands the item to a private composable that builds the card.
 */
package app.home

import app.club.state.ActionAdapter
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.presentation.feed.FeedCard
import com.alviren.mclaren.presentation.features.home.HomeActions

internal class HeroCardFeedLambda(
    private val heroState: HeroCardDisplayState?,
    private val onAction: (HomeActions) -> Unit,
    private val isRefreshing: Boolean,
    private val isOnline: Boolean,
    private val carouselState: FocusedCarouselState
) : @Composable LazyItemScope.(FeedItem) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, item: FeedItem) {
        FeedCardContent(item = item)
    }

    @Composable
    private fun FeedCardContent(item: FeedItem) {
        // Keyed on onAction, so the adapter is rebuilt only when a different callback instance
        // arrives and the same Boolean callback is kept across recompositions otherwise.
        val onHeroAction: (Boolean) -> Unit = remember(onAction) {
            ActionAdapter(onAction, 10)
        }

        FeedCard(
            item = item,
            heroCardState = heroState,
            onHeroCardAction = onHeroAction,
            isRefreshing = isRefreshing,
            isOnline = isOnline,
            focusedCarouselState = carouselState,
        )
    }
}
