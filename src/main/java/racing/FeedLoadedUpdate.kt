/*
 * Builds the screen state for a successful feed load, replacing the items and clearing both the
 * loading flag and any earlier error.
 */
package racing

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.features.racing.RacingScreenState
import kotlinx.collections.immutable.toImmutableList

class FeedLoadedUpdate(val success: ApiResponse.Success<*>) :
    (RacingScreenState) -> RacingScreenState {
    /**
     * The data is cast to Iterable, so non-iterable data throws ClassCastException when the update
     * runs.
     */
    override fun invoke(state: RacingScreenState): RacingScreenState = state.copy(
        feedItems = (success.data as Iterable<FeedItem>).toImmutableList(),
        isLoading = false,
        error = null
    )
}
