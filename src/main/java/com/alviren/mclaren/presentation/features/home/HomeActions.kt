/*
 * Intents the home screen sends to its view model: reload the feed, forward a feed-item
 * interaction, or close the full-screen image.
 */
package com.alviren.mclaren.presentation.features.home

import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.mvi.action.Action

sealed interface HomeActions : Action {
    data object Refresh : HomeActions
    data class OnFeedItemInteraction(val action: FeedItemInteractions) : HomeActions
    data class DismissFullScreenImage(val index: Int) : HomeActions
}
