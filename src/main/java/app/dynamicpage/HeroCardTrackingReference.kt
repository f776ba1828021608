/*
 * Adapts a HeroCardViewModel into a function value that starts tracking for each hero card passed
 * to it.
 */
package app.dynamicpage

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel

class HeroCardTrackingReference(private val receiver: HeroCardViewModel) : (FeedItem.HeroCard) -> Unit {
    override fun invoke(heroCard: FeedItem.HeroCard) {
        receiver.startTracking(heroCard)
    }
}
