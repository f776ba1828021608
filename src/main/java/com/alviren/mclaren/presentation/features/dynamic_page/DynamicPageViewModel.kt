/*
 * Fetches a page's feed content from a URL and exposes it through MVI state, turning screen
 * actions into state changes and one-off events. loadContent stores the URL, fetches the page, and
 * on success builds DynamicPageContent whose feed and layout contexts come from matching the URL
 * against UrlPatterns; on failure it stores an error. The contentLoaded flag lets a fetch run only
 * once until Refresh clears it and reloads the stored currentUrl. Shared feed-interaction helpers
 * drive this class through FeedInteractionHost, and their navigation leaves as
 * DynamicPageEvents.Navigation via emitNavigationEvent.
 */
package com.alviren.mclaren.presentation.features.dynamic_page

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.deeplink.DeepLinks
import com.alviren.mclaren.deeplink.DeeplinkSource
import com.alviren.mclaren.deeplink.UrlPatterns
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.dataflow.messageOrNull
import com.alviren.mclaren.dataflow.onSuccess
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.featureflags.model.AppFeatures
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.feed.usecase.FetchDynamicPageContentUseCase
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.domain.standings.GetStandingsIndexUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost
import com.alviren.mclaren.presentation.feed.interaction.handleDismissFullScreenImage
import com.alviren.mclaren.presentation.feed.interaction.handleFeedItemInteraction
import com.alviren.mclaren.presentation.feed.model.DynamicFeedContext
import com.alviren.mclaren.presentation.feed.model.FeedContext
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

/**
 * state, updateState and emitEvent come from the mvi delegate, seeded with a default
 * DynamicPageState.
 */
@KoinViewModel
class DynamicPageViewModel(
    private val fetchDynamicPageContentUseCase: FetchDynamicPageContentUseCase,
    override val feedNavigationHandler: HandleFeedItemNavigationUseCase,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val getStandingsIndexUseCase: GetStandingsIndexUseCase,
    private val analytics: Analytics,
) : ViewModel(),
    MVI<DynamicPageState, DynamicPageActions, DynamicPageEvents> by mvi(DynamicPageState()),
    FeedInteractionHost {

    // Reset on refresh so the page content is fetched again
    private var contentLoaded = false

    init {
        // Until this coroutine finishes, state keeps the default isImageViewerEnabled value.
        viewModelScope.launch {
            val imageViewerEnabled = isFeatureEnabledUseCase(AppFeatures.ADVANCED_IMAGE_VIEWING)
            updateState { copy(isImageViewerEnabled = imageViewerEnabled) }
        }
    }

    /**
     * Hands the shared feed helpers this ViewModel's analytics and scope, so their coroutines are
     * cancelled with the ViewModel.
     */
    override val feedAnalytics: Analytics get() = analytics
    override val feedScope: CoroutineScope get() = viewModelScope
    /**
     * Read from current state on each access rather than cached, so it follows the flag once init
     * has stored it.
     */
    override val isImageViewerEnabled: Boolean get() = state.value.isImageViewerEnabled

    override fun setFullScreenImage(images: ImmutableList<Image>, index: Int) {
        // An empty list is the dismissal: the viewer closes.
        updateState {
            copy(
                focusedCarouselState = if (images.isEmpty()) {
                    FocusedCarouselState.None
                } else {
                    FocusedCarouselState.Focused(index, images, feedItemId = "")
                }
            )
        }
    }

    override fun onAction(action: DynamicPageActions) {
        when (action) {
            is DynamicPageActions.OnFeedItemInteraction -> handleFeedItemInteraction(action.interaction)
            is DynamicPageActions.OnDynamicLinkClicked -> {
                val url = action.url
                feedScope.launch {
                    // The raw URL is wrapped as an EXTERNAL-source UrlAction and its uri turned
                    // back into a string for the deeplink event.
                    emitNavigationEvent(
                        NavigationEvents.NavigateToDeeplink(
                            DeepLinks.UrlAction(Uri.parse(url), DeeplinkSource.EXTERNAL).uri.toString()
                        )
                    )
                }
            }
            // emitEvent is called inside a coroutine, as emitNavigationEvent does from a suspend
            // function.
            DynamicPageActions.OnBackPressed -> viewModelScope.launch {
                emitEvent(DynamicPageEvents.NavigateBack)
            }

            // If no URL has been stored yet, currentUrl is null and nothing is fetched, but the
            // cleared flag lets the next loadContent run.
            DynamicPageActions.Refresh -> {
                contentLoaded = false
                state.value.currentUrl?.let { loadContent(it) }
            }
            is DynamicPageActions.DismissFullScreenImage -> handleDismissFullScreenImage(action.index)
        }
    }

    /**
     * A second call is ignored while the flag is set, whatever its URL: loadContent("a") then
     * loadContent("b") fetches only "a" until Refresh.
     */
    fun loadContent(url: String) {
        viewModelScope.launch {
            // The flag is set before fetching and not cleared on failure, so after an error only
            // Refresh triggers another attempt.
            if (contentLoaded) return@launch
            contentLoaded = true

            // Stored before fetching so that Refresh can retry this URL after a failure.
            // The standings tab chosen elsewhere (the Home feed) is the one this page opens on.
            updateState { copy(currentUrl = url, standingsTabIndex = getStandingsIndexUseCase.execute(Unit)) }
            // onSuccess hands back the response, so the Failure check below can still see it.
            val response = fetchDynamicPageContentUseCase(url)
                .onSuccess {
                    // Runs on every successful fetch, so a Refresh that succeeds tracks the screen
                    // again.
                    trackScreenViewOnce(url, data.title)
                    updateUiState(
                        UiState.Success(
                            DynamicPageContent(
                                feedContext = getFeedContextFromUrl(url),
                                dynamicFeedContext = getDynamicContextFromUrl(url),
                                title = data.title,
                                rounds = data.rounds,
                                feedItems = data.items.toImmutableList(),
                            )
                        )
                    )
                }
            // A failure replaces the view state with a generic error carrying the response
            // message, or null if there is none.
            if (response is ApiResponse.Failure) updateUiState(UiStateHolder(UiState.Error.Generic(response.messageOrNull)))
        }
    }

    /**
     * The first matching pattern wins, so a URL that is both a standings and a driver URL gets
     * HEADER_COMPONENT; racing URLs fall to STANDARD here.
     */
    private fun getDynamicContextFromUrl(url: String): DynamicFeedContext = when {
        UrlPatterns.isSchedule(url) -> DynamicFeedContext.HEADER_COMPONENT
        UrlPatterns.isStandings(url) -> DynamicFeedContext.HEADER_COMPONENT
        UrlPatterns.isGrandPrix(url) || UrlPatterns.isDriver(url) -> DynamicFeedContext.EDGE_TO_EDGE
        else -> DynamicFeedContext.STANDARD
    }

    /**
     * isDriver is not checked here, so a URL matching only the driver pattern gets HOME, while
     * getDynamicContextFromUrl gives it EDGE_TO_EDGE.
     */
    private fun getFeedContextFromUrl(url: String): FeedContext = when {
        UrlPatterns.isSchedule(url) -> FeedContext.SCHEDULE
        UrlPatterns.isStandings(url) -> FeedContext.STANDINGS
        UrlPatterns.isGrandPrix(url) -> FeedContext.GRAND_PRIX
        UrlPatterns.isRacing(url) -> FeedContext.RACING
        else -> FeedContext.HOME
    }

    private fun trackScreenViewOnce(url: String, title: String?) {
        // A page with a null title is reported as "Dynamic Page".
        analytics.trackScreenView(ScreenViewData.dynamicPage(title ?: "Dynamic Page", url))
    }

    private fun updateUiState(uiState: UiStateHolder<DynamicPageContent>) {
        // copy keeps every other state field, such as currentUrl and focusedCarouselState.
        updateState { copy(viewState = uiState) }
    }

    /**
     * Wrapping the event puts feed and deeplink navigation on the same event stream the screen
     * reads for NavigateBack.
     */
    override suspend fun emitNavigationEvent(event: NavigationEvents) {
        emitEvent(DynamicPageEvents.Navigation(event))
    }
}
