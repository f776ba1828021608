/*
 * Runs the racing screen as an MVI view model whose state, one-off events and shared events live
 * in a delegate that starts from a default RacingScreenState; this class forwards every MVI member
 * to it. Actions arrive through onAction: feed interactions and full-screen image dismissal go to
 * shared feed handlers, which reach this class through its FeedInteractionHost members, and
 * Refresh reloads the feed. On creation it reads two feature flags into state, tracks one screen
 * view and starts the first feed load. All of its coroutines run in viewModelScope, so they stop
 * when the view model is cleared.
 */
package com.alviren.mclaren.presentation.features.racing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_ENGAGEMENT_BAR
import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_IMAGE_VIEWER
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCase
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost
import com.alviren.mclaren.presentation.feed.interaction.handleDismissFullScreenImage
import com.alviren.mclaren.presentation.feed.interaction.handleFeedItemInteraction
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import racing.loadRacingFeed
import app.club.state.FlagsStateUpdater
import app.club.state.FocusedStateUpdater

@KoinViewModel
class RacingViewModel(
    internal val racingFeedUseCase: RacingFeedUseCase,
    analytics: Analytics,
    override val feedNavigationHandler: HandleFeedItemNavigationUseCase,
    internal val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
) : ViewModel(), MVI<RacingScreenState, RacingActions, NavigationEvents>, FeedInteractionHost {
    private val mviDelegate: MVI<RacingScreenState, RacingActions, NavigationEvents> = mvi(RacingScreenState())

    override val feedAnalytics: Analytics = analytics

    override val events: Flow<NavigationEvents>
        get() = mviDelegate.events
    override suspend fun emitEvent(event: NavigationEvents) = mviDelegate.emitEvent(event)
    /**
     * The caller's scope is passed on as the receiver, so the delegate emits in that scope rather
     * than in one of its own.
     */
    override fun CoroutineScope.emitEvent(
        event: NavigationEvents
    )= with(mviDelegate) { this@emitEvent.emitEvent(event) }

    override fun updateState(newState: RacingScreenState) = mviDelegate.updateState(newState)
    override val state: StateFlow<RacingScreenState>
        get() = mviDelegate.state

    override val feedScope: CoroutineScope
        get() = viewModelScope
    override val sharedEvents: SharedFlow<NavigationEvents>
        get() = mviDelegate.sharedEvents
    override suspend fun emitSharedEvent(event: NavigationEvents) = mviDelegate.emitSharedEvent(event)
    override fun CoroutineScope.emitSharedEvent(
        event: NavigationEvents
    ) = with(mviDelegate) { this@emitSharedEvent.emitSharedEvent(event) }

    override fun onAction(action: RacingActions) {
        when (action) {
            is RacingActions.OnFeedItemInteraction -> handleFeedItemInteraction(action.actions)
            // Each Refresh launches a separate load; nothing here cancels an earlier load that is
            // still running.
            RacingActions.Refresh -> viewModelScope.launch { loadRacingFeed() }
            is RacingActions.DismissFullScreenImage -> handleDismissFullScreenImage(action.index)
        }
    }

    override fun updateState(block: (RacingScreenState) -> RacingScreenState) = mviDelegate.updateState(block)

    /**
     * Navigation from the shared feed handlers goes through the one-off event flow, not through
     * sharedEvents.
     */
    override suspend fun emitNavigationEvent(event: NavigationEvents) {
        emitEvent(event)
    }

    /**
     * Read from the current state, so it shows the flag value only after the flags update in init
     * has run.
     */
    override val isImageViewerEnabled: Boolean
        get() = state.value.isImageViewerEnabled

    /**
     * FocusedStateUpdater is applied to the current state, and its result is cast to
     * RacingScreenState before it becomes the new state.
     */
    override fun setFullScreenImage(images: ImmutableList<Image>, index: Int) = updateState {
        FocusedStateUpdater(images, index, 1)(it) as RacingScreenState
    }

    /**
     * These steps run once per view model instance: the feature flags are read into the state, one
     * racing screen view is tracked, then the first feed load runs. Later loads come only from
     * Refresh.
     */
    init {
        viewModelScope.launch {
            // Both flags are read before one state update, so the view never gets one without
            // the other.
            val imageViewer = isFeatureEnabledUseCase(FEATURE_ENABLE_IMAGE_VIEWER)
            val engagementBar = isFeatureEnabledUseCase(FEATURE_ENABLE_ENGAGEMENT_BAR)
            updateState { FlagsStateUpdater(imageViewer, engagementBar, 1)(it) as RacingScreenState }
        }

        // This call sits outside any coroutine, so it runs during construction even if the
        // launched coroutines have not finished.
        analytics.trackScreenView(ScreenViewData.racing)

        // This load runs in its own coroutine, so it does not wait for the flags coroutine to
        // finish.
        viewModelScope.launch { loadRacingFeed() }
    }
}
