/*
 * Loads a dynamic page for a URL and moves the view model's state through loading to success or an
 * error. A success result becomes a DynamicPageContent, which is stored through
 * SuccessStateUpdater. Each failure becomes a message and a not-found or generic error state. An
 * unauthorized response while contentLoaded is still false leads to the access blocker instead.
 */
package app.dynamicpage

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.dataflow.isNotFound
import com.alviren.mclaren.dataflow.isUnauthorized
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageContent
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents
import com.alviren.mclaren.toolkit.ui_state.UiState
import kotlinx.collections.immutable.toImmutableList

internal suspend fun DynamicPageViewModel.loadDynamicPage(url: String) {
    // The URL is stored and the loading state is shown before the fetch, so the screen shows
    // loading while the request runs.
    updateState { it.setUrl(url) }
    updateUiState(UiState.Loading)

    val response = fetchDynamicPageContent(url)
    // Setting contentLoaded means this redirect happens only once. Later unauthorized responses
    // fall through to the success and failure checks below.
    if (response.isUnauthorized() && !contentLoaded) {
        contentLoaded = true
        emitNavigationEvent(NavigationEvents.NavigateToAccessBlocker)
        return
    }

    if (response is ApiResponse.Success) {
        val dynamicContext = getDynamicContextFromUrl(url)
        val feedContext = getFeedContextFromUrl(url)

        val content =
            DynamicPageContent(
                context = feedContext,
                dynamicPageContext = dynamicContext,
                title = response.data.title,
                rounds = response.data.rounds,
                feedItems = response.data.items.toImmutableList(),
            )

        updateState(SuccessStateUpdater(content))
        trackScreenViewOnce(url, content.title)
    }

    if (response is ApiResponse.Failure) {
        // Failure has exactly these two subtypes, since this when expression has no else branch.
        // Each subtype has its own fallback text for when the detail is null.
        val message =
            when (response) {
                is ApiResponse.Failure.Error -> response.payload?.toString() ?: "Failed to load content"
                is ApiResponse.Failure.Exception -> response.throwable.message ?: "An error occurred"
            }
        updateUiState(
            if (response.isNotFound()) {
                UiState.Error.NotFound(message)
            } else {
                UiState.Error.Generic(message)
            },
        )
    }
}
