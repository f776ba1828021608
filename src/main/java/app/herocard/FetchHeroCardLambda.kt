/*
 * Loads one activity through the view model's fetch use case and passes the result to
 * updateHeroCard only when it is a hero card.
 */
package app.herocard

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel
import kotlinx.coroutines.CoroutineScope

class FetchHeroCardLambda(
    val viewModel: HeroCardViewModel,
    val activityId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        // Error responses, and successes whose data is not a HeroCard, cause no update.
        when (val response = viewModel.fetchActivityUseCase(activityId)) {
            is ApiResponse.Success -> (response.data as? FeedItem.HeroCard)?.let(viewModel::updateHeroCard)
            else -> Unit
        }
    }
}
