package racing

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.presentation.features.racing.RacingViewModel

/**
 * Loads the racing feed and puts either the items or an error message into the screen state.
 */
internal suspend fun RacingViewModel.loadRacingFeed(): Unit {
    // Applied before the request, so the state changes before feedUseCase suspends.
    updateState { it.copy(isLoading = true) }
    when (val result = racingFeedUseCase()) {
        is ApiResponse.Success -> { updateState(FeedLoadedUpdate(result)) }
        is ApiResponse.Failure -> {
            // The message is never null: a missing payload or throwable message falls back to "An
            // error occurred".
            val message = when (result) {
                is ApiResponse.Failure.Error -> result.payload?.toString() ?: "An error occurred"
                is ApiResponse.Failure.Exception -> result.throwable.message ?: "An error occurred"
            }
            updateState { it.copy(isLoading = false, error = message) }
        }
    }
}
