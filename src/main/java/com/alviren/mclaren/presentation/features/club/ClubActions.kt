/*
 * Defines the actions the club feature accepts: logout, login, sign-up, refresh, feed interactions
 * passed through whole, closing a full-screen image at an index, and opening settings.
 */
package com.alviren.mclaren.presentation.features.club

import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.mvi.action.Action

sealed interface ClubActions : Action {

    data object Logout : ClubActions

    data object Login : ClubActions

    data object SignUp : ClubActions

    data object Refresh : ClubActions

    data class OnFeedItemInteraction(
        val actions: FeedItemInteractions
    ) : ClubActions

    data class DismissFullScreenImage(
        val index: Int
    ) : ClubActions

    data object NavigateToSettings : ClubActions
}
