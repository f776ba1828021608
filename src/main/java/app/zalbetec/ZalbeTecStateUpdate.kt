package app.zalbetec

import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecContent
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenState
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder
import kotlinx.collections.immutable.persistentListOf

/**
 * Marks the race-centre screen as loaded with the given content. In mode 0 the content is used
 * as is; otherwise its commentary items are cleared and the connection is set to disconnected.
 */
class ZalbeTecStateUpdate(
    val content: ZalbeTecContent,
    val mode: Int
) : (ZalbeTecScreenState) -> ZalbeTecScreenState {

    override fun invoke(state: ZalbeTecScreenState): ZalbeTecScreenState {
        return when (mode) {
            // The previous UiState is always replaced with Success, whatever it was.
            0 -> state.copy(viewState = UiStateHolder(UiState.Success, content))

            else -> {
                // Every mode other than 0 resets the content, so commentary is emptied and shown
                // as Disconnected even when the given content had items.
                val resetContent = content.copy(
                    commentaryItems = persistentListOf(),
                    commentaryConnectionState = CommentaryConnectionState.Disconnected
                )
                state.copy(viewState = UiStateHolder(UiState.Success, resetContent))
            }
        }
    }
}
