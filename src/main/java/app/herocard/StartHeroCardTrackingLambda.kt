/*
 * Starts the view model's state manager tracking one hero card, with both of its callbacks leading
 * back to the view model's updateHeroCard.
 */
package app.herocard

import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartHeroCardTrackingLambda(
    val viewModel: HeroCardViewModel,
    val card: FeedItem.HeroCard,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        // viewModelScope is passed to startTracking, not the scope given to invoke.
        viewModel.stateManager.startTracking(
            card = card,
            scope = viewModel.viewModelScope,
            onBellRefresh = {
                viewModel.viewModelScope.launch {
                    // A bell refresh launches a new coroutine to refetch the card, and a null
                    // result skips the update.
                    viewModel.stateManager.fetchUpdatedCard()?.let(viewModel::updateHeroCard)
                }
            },
            onDataTransition = viewModel::updateHeroCard,
        )
    }
}
