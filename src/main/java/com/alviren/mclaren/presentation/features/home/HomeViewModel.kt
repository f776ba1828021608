/*
 * Drives the home screen. It builds a paged activity feed that reloads whenever refreshTrigger
 * emits, records the screen view, keeps the latest user profile and writes two feature flags into
 * state once they are read. UI actions enter through onAction. Refreshes go to the trigger, and
 * feed interactions first record a clicked item and are then routed either to the standings use
 * case or to the shared FeedInteractionHost handler. That handler calls back into
 * emitNavigationEvent and setFullScreenImage. State and one-off events come from the mvi delegate,
 * seeded with a default HomeScreenState.
 */
package com.alviren.mclaren.presentation.features.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.club.state.FlagsStateUpdater

import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_ENGAGEMENT_BAR
import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_IMAGE_VIEWER
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCase
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.domain.standings.SetStandingsIndexUseCase
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost
import com.alviren.mclaren.presentation.feed.interaction.handleDismissFullScreenImage
import com.alviren.mclaren.presentation.feed.interaction.handleFeedItemInteraction
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class HomeViewModel(
    private val useCase: ActivityFeedUseCase,
    private val analytics: Analytics,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    override val feedNavigationHandler: HandleFeedItemNavigationUseCase,
    private val setStandingsIndexUseCase: SetStandingsIndexUseCase,
    userProfileUseCase: UserProfileFlowUseCase
) : ViewModel(), MVI<HomeScreenState, HomeActions, NavigationEvents> by mvi(HomeScreenState()),
    FeedInteractionHost {

    // Emitting here reloads the activity feed
    private val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Starts as anonymous and is replaced by each profile the init collection receives; it is also
     * the initial value given to stateIn.
     */
    private var userProfile: UserProfile = UserProfile.ANONYMOUS

    override val feedAnalytics: Analytics
        get() = analytics

    override val feedScope: CoroutineScope
        get() = viewModelScope

    /**
     * Read live from state, so until the init coroutine stores the flag it reports the default,
     * true.
     */
    override val isImageViewerEnabled: Boolean
        get() = state.value.isImageViewerEnabled

    /**
     * onStart emits once so the first collector loads without a refresh. flatMapLatest cancels the
     * previous paging flow when a new trigger arrives. cachedIn keeps the loaded pages in
     * viewModelScope so that collecting again does not reload.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val feed: Flow<PagingData<FeedItem>> = refreshTrigger
        .onStart { emit(Unit) }
        .flatMapLatest {
            useCase.execute(Unit)
        }
        .cachedIn(viewModelScope)

    init {
        // Tracked once per view model instance, at creation, not on each recomposition.
        analytics.trackScreenView(ScreenViewData.home)

        // SharingStarted.Eagerly starts collecting at once in viewModelScope, so onEach keeps
        // userProfile current for the view model's whole life.
        userProfileUseCase.execute(Unit).onEach {
            userProfile = it
        }.stateIn(viewModelScope, SharingStarted.Eagerly, userProfile)

        viewModelScope.launch {
            // Both flags are read before one state update, as in RacingViewModel.
            val imageViewer = isFeatureEnabledUseCase(FEATURE_ENABLE_IMAGE_VIEWER)
            val engagementBar = isFeatureEnabledUseCase(FEATURE_ENABLE_ENGAGEMENT_BAR)
            // updateState runs the lambda with the current HomeScreenState as receiver, and the
            // updater's result is cast back to HomeScreenState.
            updateState { FlagsStateUpdater(imageViewer, engagementBar, 2)(this) as HomeScreenState }
        }
    }

    override fun onAction(action: HomeActions) {
        when (action) {
            is HomeActions.OnFeedItemInteraction -> {
                // The safe cast gives null for any interaction other than a click, so only clicks
                // overwrite lastClickedFeedItem.
                val articleClicked = (action.action as? FeedItemInteractions.OnFeedItemClicked)
                articleClicked?.feedItem?.let { feedItem ->
                    updateState {
                        copy(
                            lastClickedFeedItem = feedItem
                        )
                    }
                }

                // Standings tab changes go only to setStandingsIndexUseCase. Every other
                // interaction, clicks included, goes through the shared handler.
                if (action.action is StandingsActions.UpdateSelectedTabIndex) {
                    setStandingsIndexUseCase.execute((action.action as StandingsActions.UpdateSelectedTabIndex).currentIndex)
                } else {
                    handleFeedItemInteraction(action.action)
                }
            }

            HomeActions.Refresh -> {
                viewModelScope.launch {
                    // The trigger has no replay, so with no collector of feed this emission is
                    // dropped. With one extra buffer slot, emit suspends only while an earlier
                    // refresh is still unconsumed.
                    refreshTrigger.emit(Unit)
                }
            }

            is HomeActions.DismissFullScreenImage -> handleDismissFullScreenImage(action.index)
        }
    }

    /**
     * Connects FeedInteractionHost navigation to the mvi delegate's event stream.
     */
    override suspend fun emitNavigationEvent(event: NavigationEvents) {
        emitEvent(event)
    }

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
}
