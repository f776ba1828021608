/*
 * Drives the onboarding landing screen: it loads feed items on creation and handles login, signup
 * and "Away We Go" taps. State and one-off events come from the mvi delegate, seeded with a
 * default OnboardingScreenState. isLoading is the shared gate: it is set true before each request,
 * cleared on success or failure, and checked so a second login or signup tap is ignored while one
 * runs.
 */
package com.alviren.mclaren.presentation.features.onboarding.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.analytics.events.ConversionAction
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.auth.usecase.LoginUseCase
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.domain.feed.usecase.GetLandingItemsUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

/**
 * ViewModel for the Landing screen of onboarding.
 *
 * Handles authentication actions (login/signup).
 */
@KoinViewModel
internal class LandingViewModel(
    private val analytics: Analytics,
    private val getLandingItemsUseCase: GetLandingItemsUseCase,
    private val loginUseCase: LoginUseCase,
    private val signupUseCase: SignupUseCase,
) : ViewModel(),
    MVI<OnboardingScreenState, OnboardingActions, OnboardingEvents> by mvi(
        OnboardingScreenState(),
    ) {
    /**
     * Tracks the screen view once per view model instance, then loads landing items; a failed load
     * only clears the loading flag and leaves items as they were.
     */
    init {
        analytics.trackScreenView(ScreenViewData.onboarding)
        viewModelScope.launch {
            updateState { copy(isLoading = true) }
            // runCatching turns an exception thrown by the use case into a failure result, so the
            // load ends in one of the two branches below.
            runCatching { getLandingItemsUseCase() }
                .fold(
                    onSuccess = { items ->
                        updateState { copy(isLoading = false, items = items.toImmutableList()) }
                    },
                    onFailure = {
                        updateState { copy(isLoading = false) }
                    },
                )
        }
    }

    override fun onAction(action: OnboardingActions) {
        when (action) {
            OnboardingActions.OnLoginClicked -> {
                analytics.trackEvent(
                    CommonAnalyticsEvents.conversionTap(
                        ConversionAction.Login,
                        "onboarding_signup",
                    ),
                )
                // A tap while isLoading is true, including during the initial item load, is still
                // tracked but starts no login.
                if (!state.value.isLoading) {
                    updateState { copy(isLoading = true) }
                    viewModelScope.launch {
                        // Both outcomes only clear isLoading; the result value and any error are
                        // not kept in state.
                        loginUseCase.execute(Unit).fold(
                            onSuccess = {
                                updateState { copy(isLoading = false) }
                            },
                            onFailure = {
                                updateState { copy(isLoading = false) }
                            },
                        )
                    }
                }
            }

            OnboardingActions.OnSignupClicked -> {
                analytics.trackEvent(
                    CommonAnalyticsEvents.conversionTap(
                        ConversionAction.Register,
                        "onboarding_signup",
                    ),
                )
                // Same guard as login; because both share isLoading, a pending login also blocks
                // signup and the other way round.
                if (!state.value.isLoading) {
                    updateState { copy(isLoading = true) }
                    viewModelScope.launch {
                        signupUseCase.execute(Unit).fold(
                            onSuccess = {
                                updateState { copy(isLoading = false) }
                            },
                            onFailure = {
                                updateState { copy(isLoading = false) }
                            },
                        )
                    }
                }
            }

            // Neither gated by isLoading nor tracked; emitEvent is called inside launch, on the
            // CoroutineScope receiver it provides.
            OnboardingActions.OnAwayWeGoClicked -> {
                viewModelScope.launch {
                    emitEvent(OnboardingEvents.NavigateToMrcSignup)
                }
            }
        }
    }
}
