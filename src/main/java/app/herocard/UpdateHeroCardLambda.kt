/*
 * Passes one hero card to the view model's state manager through updateHeroCard; the view model's
 * own updateHeroCard is not called here.
 */
package app.herocard

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel
import kotlinx.coroutines.CoroutineScope

class UpdateHeroCardLambda(
    val viewModel: HeroCardViewModel,
    val card: FeedItem.HeroCard,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        viewModel.stateManager.updateHeroCard(card)
    }
}
