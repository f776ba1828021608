/*
 * Holds the signup screen's state and turns user actions into sign-up, sign-in or guest
 * navigation. State and one-off events come from the mvi delegate, which starts from a default
 * MrcSignupScreenState. On creation the view model loads the signup items and asks the consent
 * source whether to show the banner. Join and sign-in taps set isLoading and run their use case.
 * The result is then either a NavigateToPermissions event or a stored displayable error that stays
 * until clearError is called.
 */
package com.alviren.mclaren.presentation.features.onboarding.mrcsignup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.consent.api.ConsentDataSource
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.analytics.events.ConversionAction
import com.alviren.mclaren.domain.auth.usecase.LoginUseCase
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.domain.common.error.asDisplayableAuthError
import com.alviren.mclaren.domain.feed.usecase.GetMrcSignupItemsUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class MrcSignupViewModel(
    private val getMrcSignupItemsUseCase: GetMrcSignupItemsUseCase,
    private val loginUseCase: LoginUseCase,
    private val signupUseCase: SignupUseCase,
    private val consentDataSource: ConsentDataSource,
    private val analytics: Analytics,
) : ViewModel(), MVI<MrcSignupScreenState, MrcSignupActions, MrcSignupEvents> by mvi(MrcSignupScreenState()) {
    init {
        // Item loading and the banner check run as separate coroutines, so neither waits for the
        // other.
        LoadMrcSignupItems()
        viewModelScope.launch {
            if (consentDataSource.shouldShowBanner()) {
                emitEvent(MrcSignupEvents.ShowConsentBanner)
            }
        }
    }

    override fun onAction(action: MrcSignupActions) {
        when (action) {
            MrcSignupActions.OnJoinForFreeClicked -> onJoinForFreeClicked()
            // Maybe later makes no auth request and does not check isLoading, so it navigates even
            // while a join or sign-in request is running.
            MrcSignupActions.OnMaybeLaterClicked -> viewModelScope.launch {
                emitEvent(MrcSignupEvents.NavigateToGuestUserConfirmation)
            }
            MrcSignupActions.OnSignInClicked -> onSignInClicked()
        }
    }

    /**
     * Resets only the error field; isLoading and items stay as they are.
     */
    fun clearError() {
        updateState { copy(error = null) }
    }

    private fun onJoinForFreeClicked() {
        // The tap is tracked before the loading check, so taps during a running request are still
        // counted even though they start nothing.
        analytics.trackEvent(
            CommonAnalyticsEvents.conversionTap(
                action = ConversionAction.Register,
                source = "onboarding_signup",
            )
        )
        // Ignore taps while a request is already running
        if (!state.value.isLoading) {
            // isLoading is set before the coroutine launches, so a second tap that arrives before
            // the request starts is already ignored.
            updateState { copy(isLoading = true) }

            viewModelScope.launch {
                signupUseCase.execute(Unit).fold(
                    onSuccess = {
                        updateState { copy(isLoading = false) }
                        emitEvent(MrcSignupEvents.NavigateToPermissions)
                    },
                    onFailure = { error ->
                        val displayable = error.asDisplayableAuthError()
                        updateState { copy(isLoading = false, error = displayable) }
                    },
                )
            }
        }
    }

    private fun onSignInClicked() {
        // Same flow as joining, but with a Login conversion tap and loginUseCase.
        analytics.trackEvent(
            CommonAnalyticsEvents.conversionTap(
                action = ConversionAction.Login,
                source = "onboarding_signup",
            )
        )
        // Ignore taps while a request is already running
        if (!state.value.isLoading) {
            updateState { copy(isLoading = true) }

            viewModelScope.launch {
                loginUseCase.execute(Unit).fold(
                    onSuccess = {
                        updateState { copy(isLoading = false) }
                        emitEvent(MrcSignupEvents.NavigateToPermissions)
                    },
                    onFailure = { error ->
                        val displayable = error.asDisplayableAuthError()
                        updateState { copy(isLoading = false, error = displayable) }
                    },
                )
            }
        }
    }

    private fun LoadMrcSignupItems() {
        viewModelScope.launch {
            // runCatching turns any throw from the use case, cancellation included, into an empty
            // list, so the screen shows no items rather than an error.
            val items = runCatching { getMrcSignupItemsUseCase() }.getOrDefault(persistentListOf())
            updateState { copy(items = items) }
        }
    }
}
