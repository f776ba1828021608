package com.alviren.mclaren.presentation.features.racing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.bridge.StateUpdateCoroutine
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.common.model.Image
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
import racing.LoadRacingFeedCoroutine
import app.club.state.FocusedStateUpdater

@KoinViewModel
class RacingViewModel(
    internal val racingFeedUseCase: RacingFeedUseCase,
    analytics: Analytics,
    override val feedNavigationHandler: HandleFeedItemNavigationUseCase,
    internal val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
) : ViewModel(), MVI<RacingScreenState, RacingActions, NavigationEvents>, FeedInteractionHost {
    /**
     * Every MVI member below forwards to this delegate, which starts from a default
     * RacingScreenState().
     */
    private val mviDelegate: MVI<RacingScreenState, RacingActions, NavigationEvents> = mvi(RacingScreenState())

    override val feedAnalytics: Analytics = analytics

    override val events: Flow<NavigationEvents>
        get() = mviDelegate.events
    override suspend fun emitEvent(event: NavigationEvents) = mviDelegate.emitEvent(event)
    override fun emitEvent(
        scope: CoroutineScope,
        event: NavigationEvents
    )= mviDelegate.emitEvent(scope, event)

    override fun updateState(newState: RacingScreenState) = mviDelegate.updateState(newState)
    override val state: StateFlow<RacingScreenState>
        get() = mviDelegate.state

    /**
     * Feed interaction work runs in viewModelScope, so it is cancelled when this view model is
     * cleared.
     */
    override val feedScope: CoroutineScope
        get() = viewModelScope
    override val sharedEvents: SharedFlow<NavigationEvents>
        get() = mviDelegate.sharedEvents
    override suspend fun emitSharedEvent(event: NavigationEvents) = mviDelegate.emitSharedEvent(event)
    override fun emitSharedEvent(
        scope: CoroutineScope,
        event: NavigationEvents
    ) = mviDelegate.emitSharedEvent(scope, event)

    override fun onAction(action: RacingActions) {
        when (action) {
            is RacingActions.OnFeedItemInteraction -> handleFeedItemInteraction(this, action.actions)
            // Each Refresh launches a separate load coroutine in viewModelScope.
            RacingActions.Refresh -> viewModelScope.launch(block = LoadRacingFeedCoroutine(this))
            is RacingActions.DismissFullScreenImage -> handleDismissFullScreenImage(this, action.index)
        }
    }

    override fun updateState(block: (RacingScreenState) -> RacingScreenState) = mviDelegate.updateState(block)

    /**
     * Navigation goes out through the events flow, not sharedEvents.
     */
    override suspend fun emitNavigationEvent(event: NavigationEvents) {
        emitEvent(event)
    }

    /**
     * Read from the current state value at each access, so it follows later state updates.
     */
    override val isImageViewerEnabled: Boolean
        get() = state.value.isImageViewerEnabled

    /**
     * The whole image list and the focused index go into the state update together.
     */
    override fun setFullScreenImage(images: ImmutableList<Image>, index: Int) = updateState(
        FocusedStateUpdater(images, index)
    )

    /**
     * These steps run once per view model instance: the StateUpdateCoroutine is started, one
     * racing screen view is tracked, then the first feed load runs. Later loads come only from
     * Refresh.
     */
    init {
        viewModelScope.launch(block = StateUpdateCoroutine(this))

        analytics.trackScreenView(ScreenViewData.racing)

        viewModelScope.launch(block = LoadRacingFeedCoroutine(this))
    }
}
