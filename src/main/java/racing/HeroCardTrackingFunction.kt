/*
 * Wraps a HeroCardViewModel as a plain function, so passing a hero card to it starts that view
 * model's tracking for the card.
 */
package racing

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel

class HeroCardTrackingFunction(
    private val heroCardViewModel: HeroCardViewModel,
) : (FeedItem.HeroCard) -> Unit {
    override fun invoke(heroCard: FeedItem.HeroCard) {
        heroCardViewModel.startTracking(heroCard)
    }
}
