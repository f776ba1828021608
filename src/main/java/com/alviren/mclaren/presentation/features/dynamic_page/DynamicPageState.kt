/*
 * Immutable MVI state for the dynamic page, holding the loaded content, the focused carousel and
 * UI flags.
 */
package com.alviren.mclaren.presentation.features.dynamic_page

import androidx.compose.runtime.Stable
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.mvi.state.State
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder

@Stable
data class DynamicPageState(
    val currentUrl: String? = null,
    val viewState: UiStateHolder<DynamicPageContent> = UiStateHolder.Companion.empty(),
    val focusedCarouselState: FocusedCarouselState = FocusedCarouselState.None,
    val isImageViewerEnabled: Boolean = true,
    val isEngagementEnabled: Boolean = true,
    val standingsTabIndex: Int = 0
) : State {
    /**
     * Flattens the UiState into a simpler load state and drops any error details; being a when
     * expression, it must cover every UiState case.
     */
    val loadState: DynamicPageLoadState
        get() = when (viewState.value) {
            UiState.Idle -> DynamicPageLoadState.Idle
            UiState.Loading -> DynamicPageLoadState.Loading
            UiState.Success -> DynamicPageLoadState.Loaded
            is UiState.Error -> DynamicPageLoadState.Error
        }
}
