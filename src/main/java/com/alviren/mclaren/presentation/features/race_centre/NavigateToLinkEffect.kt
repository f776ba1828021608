package com.alviren.mclaren.presentation.features.race_centre

import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.navigation.interaction.LinkInteraction
import kotlinx.coroutines.CoroutineScope

/**
 * Handles navigation when a feed item link is clicked.
 *
 * Dispatches the user's click interaction to the feed item navigation use case to determine
 * the navigation result, and emits a [ZalbeTecEvents.NavigateToDeeplink] event when the
 * result is a navigation.
 */
internal suspend fun NavigateToLinkEffect(
    scope: CoroutineScope,
    viewModel: ZalbeTecViewModel,
    link: Link
) {
    val interaction = LinkInteraction(link)
    // Any result other than Navigate ends here without emitting an event.
    val result = viewModel.handleNavigation(interaction)
    if (result is com.alviren.mclaren.domain.navigation.usecase.NavigationResult.Navigate) {
        // The event is emitted in the caller's scope, not one owned by the ViewModel.
        with(viewModel) { scope.emitEvent(ZalbeTecEvents.NavigateToDeeplink(url = result.url)) }
    }
}
