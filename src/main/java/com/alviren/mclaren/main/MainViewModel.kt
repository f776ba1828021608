package com.alviren.mclaren.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.domain.connectivity.ConnectivityObserver
import com.alviren.mclaren.domain.consent.AwaitConsentInitializationUseCase
import com.alviren.mclaren.domain.featureflags.usecase.GetTabFeatureFlagsUseCase
import com.alviren.mclaren.domain.featureflags.usecase.TabFeatureFlags
import com.alviren.mclaren.domain.feed.usecase.GetScheduleUrlUseCase
import com.alviren.mclaren.domain.feed.usecase.IsOnboardingCompleteUseCase
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph
import com.alviren.mclaren.presentation.features.schedule.nav.ScheduleGraph
import com.alviren.mclaren.toolkit.navigation.extension.getDynamicPageDeepLink

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class MainViewModel(
    private val getScheduleUrlUseCase: GetScheduleUrlUseCase,
    private val isOnboardingCompleteUseCase: IsOnboardingCompleteUseCase,
    private val connectivityObserver: ConnectivityObserver,
    private val awaitConsentInitializationUseCase: AwaitConsentInitializationUseCase,
    private val getTabFeatureFlagsUseCase: GetTabFeatureFlagsUseCase,
    private val userProfileFlowUseCase: UserProfileFlowUseCase,
    private val logger: Logger,
) : ViewModel() {

    private val _uiState = MutableStateFlow(MainUiState())
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()

    /**
     * One buffer slot lets the non-suspending tryEmit hand an event to a busy collector. With no
     * collector, or the slot full, the event is dropped.
     */
    private val _authEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val authEvents: SharedFlow<Unit> = _authEvents.asSharedFlow()

    private val _scrollToTopEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val scrollToTopEvents: SharedFlow<Unit> = _scrollToTopEvents.asSharedFlow()

    private val _tabFeatureFlags = MutableStateFlow(TabFeatureFlags())
    val tabFeatureFlags: StateFlow<TabFeatureFlags> = _tabFeatureFlags.asStateFlow()

    /**
     * Keeps the splash screen on until [dismissSplash] runs, which happens once the first
     * destination is on screen.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Null until the onboarding state has been read; the activity draws nothing before that.
     */
    private val _startDestination = MutableStateFlow<Any?>(null)
    val startDestination: StateFlow<Any?> = _startDestination.asStateFlow()

    init {
        // Loading is set before the coroutine starts, so the first collected state already shows
        // loading.
        _uiState.value = _uiState.value.copy(isLoading = true, navigationCompleted = false)
        viewModelScope.launch {
            // Consent setup is awaited before the flags and start destination are read, and the
            // flags are set before the start destination, so the first tabs drawn already follow
            // them.
            awaitConsentInitializationUseCase()
            _tabFeatureFlags.value = getTabFeatureFlagsUseCase()
            val isOnboardingComplete = isOnboardingCompleteUseCase()
            val startDestination = if (isOnboardingComplete) ScheduleGraph else OnboardingGraph
            // update is needed because the connectivity collector may change the state at the same
            // time.
            _uiState.update { it.copy(isLoading = false, startDestination = startDestination) }
            _startDestination.value = startDestination
        }
        viewModelScope.launch {
            connectivityObserver.status.collectLatest { connectivityStatus ->
                _uiState.update { it.copy(connectivityStatus = connectivityStatus) }
            }
        }
        observeProfileFlow()
    }

    fun emitScrollToTop() {
        _scrollToTopEvents.tryEmit(Unit)
    }

    /**
     * Computed on every read, not cached.
     */
    val scheduleDeepLink: DeepLink get() = getDynamicPageDeepLink(getScheduleUrlUseCase())

    fun observeProfileFlow() {
        viewModelScope.launch {
            userProfileFlowUseCase().collect {
                profile ->
                profile?.clubCode?.let{
                    _uiState.update { it.copy(navigationCompleted = false) }
                }
            }
        }
    }

    /**
     * The one-slot buffer lets tryEmit hand the event over while the nav host is busy; the nav
     * host answers it by returning to Home.
     */
    fun logout() {
        _authEvents.tryEmit(Unit)
    }

    /**
     * Ends the splash screen and marks the start navigation as done, which lets a buffered deep
     * link be dispatched.
     */
    fun dismissSplash() {
        _isLoading.value = false
        setNavigationCompleted()
    }

    fun setNavigationCompleted() {
        _uiState.value = _uiState.value.copy(navigationCompleted = true)
    }

    /**
     * Only one pending link is kept; a later call replaces it until clearPendingDeeplink runs.
     */
    fun setPendingDeeplink(url: String) {
        _uiState.value = _uiState.value.copy(deepLinkUrl = url)
    }

    fun clearPendingDeeplink() {
        _uiState.value = _uiState.value.copy(deepLinkUrl = null)
    }
}
