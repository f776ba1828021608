/*
 * Keeps composable state in step with each event before forwarding it. Type 3 stores the text
 * layout that the default branch later reads to map a tap to a character offset. A tap handler
 * therefore needs the same MutableState as a layout handler that has already run.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecActions
import com.alviren.mclaren.toolkit.video.PlayerAction

/**
 * Callback that updates [state] and forwards to [onAction]; [type] selects which
 * kind of value (toggle, player action, session id, text layout, tap offset) is handled.
 */
internal class EventHandlerLambda(
    private val state: MutableState<Any?>,
    private val onAction: (Any?) -> Unit,
    private val type: Int,
) : (Any?) -> Unit {

    constructor(
        onAction: (Any?) -> Unit,
        state: MutableState<Any?>,
        type: Int,
    ) : this(state, onAction, type)

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val checked = value as Boolean
                state.value = checked
                onAction(checked)
            }

            1 -> {
                val action = value as PlayerAction
                // Only a video error sets the state to true, and every player action is forwarded
                // either way.
                if (action is PlayerAction.OnVideoError) {
                    state.value = true
                    onAction(action)
                } else {
                    onAction(action)
                }
            }

            2 -> {
                val sessionId = value as String
                // Selecting a session resets the state to false and wraps the id in SelectSession.
                state.value = false
                onAction(ZalbeTecActions.SelectSession(sessionId))
            }

            3 -> {
                val layoutResult = value as TextLayoutResult
                state.value = layoutResult
                onAction(layoutResult)
            }

            else -> {
                val offset = value as Offset
                val result = state.value as TextLayoutResult?
                if (result != null) {
                    val charOffset = result.getOffsetForPosition(offset)
                    onAction(charOffset)
                }
            }
        }
    }

}
