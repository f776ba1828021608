/*
 * Combines a hero card and its state into a HeroCardDisplayState, doing no other work even though
 * it is a suspend function.
 */
package app.herocard

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.feed.model.HeroCardState

object HeroCardDisplayLambda : suspend (FeedItem.HeroCard, HeroCardState) -> HeroCardDisplayState {
    override suspend operator fun invoke(card: FeedItem.HeroCard, state: HeroCardState) : HeroCardDisplayState =
        HeroCardDisplayState(card, state)
}
