/*
 * Lists the actions the racing view model accepts: a refresh, closing the full-screen image viewer
 * with an index, and forwarded feed item interactions.
 */
package com.alviren.mclaren.presentation.features.racing

import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.mvi.action.Action

sealed interface RacingActions : Action {
    data object Refresh : RacingActions
    data class DismissFullScreenImage(val index: Int) : RacingActions
    data class OnFeedItemInteraction(val actions: FeedItemInteractions) : RacingActions
}
