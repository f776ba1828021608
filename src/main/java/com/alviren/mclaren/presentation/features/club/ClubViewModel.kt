/*
 * Drives the club screen through a single MVI delegate that holds the state and one-shot events.
 * Construction tracks the screen view, reads an image-viewer feature flag, and starts two
 * long-lived collections in viewModelScope: the user profile and the club feed. onAction turns
 * user actions into state changes, analytics and auth use case calls. Auth results only clear
 * loading and set an error on failure; on success the next feed emission clears loading. The class
 * also implements FeedInteractionHost, which lends its analytics, scope and state-backed image
 * viewer flag to the shared feed helpers that call back into setFullScreenImage.
 */
package com.alviren.mclaren.presentation.features.club

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.events.ConversionAction
import com.alviren.mclaren.domain.analytics.model.AnalyticsEvent
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.auth.usecase.LoginUseCase
import com.alviren.mclaren.domain.auth.usecase.SignOutUseCase
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.domain.common.error.asDisplayableAuthError
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.featureflags.model.FeatureFlag
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCase
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.domain.user.model.isLoggedIn
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost
import com.alviren.mclaren.presentation.feed.interaction.handleDismissFullScreenImage
import com.alviren.mclaren.presentation.feed.interaction.handleFeedItemInteraction
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ClubViewModel(
    private val analytics: Analytics,
    private val loginUseCase: LoginUseCase,
    private val signUpUseCase: SignupUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val clubFeedUseCase: GetClubFeedUseCase,
    private val userProfileUseCase: UserProfileFlowUseCase,
    override val feedNavigationHandler: HandleFeedItemNavigationUseCase,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
) : ViewModel(), MVI<ClubScreenState, ClubActions, ClubEvents>, FeedInteractionHost {

    /**
     * Every MVI override below forwards here, so this object is the only source of state and
     * events; it starts from a default ClubScreenState.
     */
    private val mviDelegate: MVI<ClubScreenState, ClubActions, ClubEvents> = mvi(ClubScreenState())

    override val feedAnalytics: Analytics get() = analytics
    override val feedScope: CoroutineScope get() = viewModelScope

    override val events: Flow<ClubEvents> get() = mviDelegate.events
    override val sharedEvents: SharedFlow<ClubEvents> get() = mviDelegate.sharedEvents
    override val state: StateFlow<ClubScreenState> get() = mviDelegate.state
    /**
     * This reads the current snapshot, so it keeps the state default until the flag lookup in init
     * has written its result.
     */
    override val isImageViewerEnabled: Boolean get() = state.value.isImageViewerEnabled

    init {
        analytics.trackScreenView(ScreenViewData.club)
        viewModelScope.launch {
            // The lookup runs asynchronously, and its update may land before or after the profile
            // and feed updates.
            val isImageViewerEnabled = isFeatureEnabledUseCase(FeatureFlag(key = "feature_proatletics_img_view"))
            updateState { copy(isImageViewerEnabled = isImageViewerEnabled) }
        }
        // The profile and feed collections both write isLoggedIn, so whichever emits last sets the
        // value shown.
        loadUserProfile()
        loadClubFeed()
    }

    override suspend fun emitEvent(event: ClubEvents) = mviDelegate.emitEvent(event)
    override suspend fun emitSharedEvent(event: ClubEvents) = mviDelegate.emitSharedEvent(event)
    override fun updateState(newState: ClubScreenState) = mviDelegate.updateState(newState)
    override fun updateState(update: ClubScreenState.() -> ClubScreenState) = mviDelegate.updateState(update)
    /**
     * The this@ label makes the caller's CoroutineScope the receiver passed to the delegate, not
     * the ViewModel.
     */
    override fun CoroutineScope.emitEvent(event: ClubEvents) = with(mviDelegate) { this@emitEvent.emitEvent(event) }
    override fun CoroutineScope.emitSharedEvent(event: ClubEvents) = with(mviDelegate) { this@emitSharedEvent.emitSharedEvent(event) }

    override fun onAction(action: ClubActions) {
        when (action) {
            is ClubActions.Refresh -> {
                // The error is cleared before the reload, so a stale message is not shown while
                // the feed is fetched again.
                clearError()
                loadClubFeed()
            }
            is ClubActions.Login -> {
                // The current screen title is tracked as the section; Logout sends no conversion
                // event.
                trackConversionAction(ConversionAction.Login, state.value.screenTitle)
                // Loading is raised before the request starts and is cleared by onAuthResult on
                // failure or by the next feed emission.
                updateState { copy(isLoading = true) }
                viewModelScope.launch { onAuthResult(loginUseCase.execute(Unit)) }
            }
            is ClubActions.Logout -> {
                updateState { copy(isLoading = true) }
                viewModelScope.launch { onAuthResult(signOutUseCase.execute(Unit)) }
            }
            is ClubActions.NavigateToSettings -> {
                viewModelScope.launch {
                    // ClubNavigationHandler.handle maps this event to the settings deep link.
                    emitEvent(ClubEvents.NavigateToSettings)
                }
            }
            is ClubActions.SignUp -> {
                trackConversionAction(ConversionAction.Register, state.value.screenTitle)
                updateState { copy(isLoading = true) }
                viewModelScope.launch { onAuthResult(signUpUseCase.execute(Unit)) }
            }
            is ClubActions.OnFeedItemInteraction -> {
                // Feed interactions go to the shared FeedInteractionHost helper, which may call
                // back into setFullScreenImage or emitNavigationEvent.
                handleFeedItemInteraction(action.actions)
            }
            is ClubActions.DismissFullScreenImage -> {
                handleDismissFullScreenImage(action.index)
            }
        }
    }

    private fun loadUserProfile() {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope; every emitted profile sets the sign-in
            // state.
            userProfileUseCase.execute(Unit).collect { profile ->
                updateState { copy(isLoggedIn = profile.isLoggedIn()) }
            }
        }
    }

    /**
     * Only the title varies between calls. For example, a section of "Club" produces the pairs
     * source=dynamic_page, title=Club and path=/screens/en/user/profile under the action's event
     * name.
     */
    fun trackConversionAction(action: ConversionAction, section: String) {
        analytics.trackEvent(
            AnalyticsEvent(
                action.eventName,
                listOf(
                    "source" to "dynamic_page",
                    "title" to section,
                    "path" to "/screens/en/user/profile"
                )
            )
        )
    }

    fun clearError() {
        updateState { copy(error = null) }
    }

    /**
     * Feed navigation is wrapped so that ClubNavigationHandler can route it through
     * handleNavigationEvent.
     */
    override suspend fun emitNavigationEvent(event: NavigationEvents) {
        emitEvent(ClubEvents.Navigation(event))
    }

    fun loadClubFeed() {
        viewModelScope.launch {
            // A null result means there is no feed to collect, so loading ends with an empty list
            // instead of spinning forever.
            val feed = clubFeedUseCase()
            if (feed == null) updateState { copy(isLoading = false, feedItems = persistentListOf()) }
            // The feed emits again whenever the user profile changes, e.g. after sign-in.
            feed?.collect { club ->
                updateState { copy(isLoading = false, isLoggedIn = club.isLoggedIn, feedItems = club.items, screenTitle = club.screenTitle) }
            }
        }
    }

    /**
     * The loading flag ends with the request; a failure shows its displayable error, a success
     * waits for the feed that follows the new profile.
     */
    private fun onAuthResult(result: Result<Unit>) {
        // A success result leaves the state unchanged here.
        result.onFailure { error -> updateState { copy(isLoading = false, error = error.asDisplayableAuthError()) } }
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
