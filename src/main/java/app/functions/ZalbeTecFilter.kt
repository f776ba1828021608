/*
 * Serves by mode as either a membership test against a stored item list or a state update that
 * installs that list as the filtered sessions of a screen state.
 */
package app.functions

import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecContent
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenState
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder
import kotlinx.collections.immutable.toImmutableList

class ZalbeTecFilter(
    private val mode: Int,
    private val items: List<Any>,
) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        return when (mode) {
            0 -> {
                items.contains(p0)
            }

            else -> {
                val state = p0 as ZalbeTecScreenState
                val content: ZalbeTecContent? = state.viewState.payload
                // With content present, the view state becomes Success carrying a copy whose
                // filteredSessions is the stored list; with no payload the state is returned as
                // is.
                if (content != null) {
                    state.copy(
                        viewState = UiStateHolder(
                            state = UiState.Success,
                            payload = content.copy(
                                filteredSessions = items.toImmutableList(),
                            ),
                        ),
                    )
                } else {
                    state
                }
            }

        }
    }
}
