/*
 * Produces the success state for a loaded page as a reusable state-transform function.
 */
package app.dynamicpage

import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageContent
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageState
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder

class SuccessStateUpdater(private val content: DynamicPageContent) : (DynamicPageState) -> DynamicPageState {
    /**
     * Only viewState is replaced. copy keeps every other field of the current state unchanged.
     */
    override fun invoke(currentState: DynamicPageState) =
        currentState.copy(
            viewState =
                UiStateHolder(
                    value = UiState.Success,
                    content = content,
                ),
        )
}
