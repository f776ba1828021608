/*
 * Writes the given commentary connection state into the view model's screen state through
 * updateState, keeping every other field as it was.
 */
package app.zalbetec

import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel

class CommentaryStateUpdater(private val viewModel: ZalbeTecViewModel) {
    suspend operator fun invoke(state: CommentaryConnectionState) {
        viewModel.updateState { copy(commentaryConnectionState = state) }
    }
}
