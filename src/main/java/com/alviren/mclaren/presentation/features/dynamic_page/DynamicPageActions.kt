package com.alviren.mclaren.presentation.features.dynamic_page

import androidx.compose.runtime.Stable
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.mvi.action.Action

/**
 * Actions for user interactions on the dynamic page.
 */
@Stable
sealed interface DynamicPageActions : Action {
    /** Forward feed item interactions */
    data class OnFeedItemInteraction(val interaction: FeedItemInteractions) : DynamicPageActions

    /** Handle back navigation */
    data object OnBackPressed : DynamicPageActions

    /** Refresh the dynamic page content */
    data object Refresh : DynamicPageActions

    /** Handle dynamic link clicks */
    data class OnDynamicLinkClicked(val url: String) : DynamicPageActions

    /** Dismiss the full-screen image at the given index */
    data class DismissFullScreenImage(val index: Int) : DynamicPageActions
}
