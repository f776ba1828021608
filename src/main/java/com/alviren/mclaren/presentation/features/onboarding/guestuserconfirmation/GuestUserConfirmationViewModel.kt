/*
 * Handles the guest confirmation actions. Continuing as guest emits the navigation event at once,
 * with no loading state or tracking. Unlocking full access logs a conversion tap. Unless a signup
 * is already loading, it then sets isLoading and starts the signup effect in viewModelScope, which
 * is handed the view model itself.
 */
package com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.analytics.events.ConversionAction
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class GuestUserConfirmationViewModel(private val analytics: Analytics, internal val signupUseCase: SignupUseCase) :
    ViewModel(),
    MVI<GuestUserConfirmationState, GuestUserConfirmationActions, GuestUserConfirmationEvents> by mvi(GuestUserConfirmationState()) {

    override fun onAction(action: GuestUserConfirmationActions) {
        when (action) {
            is GuestUserConfirmationActions.OnUnlockFullAccessClicked ->
                doRegister()
            is GuestUserConfirmationActions.OnContinueAsGuestClicked -> {
                // Launched in viewModelScope, so the event is not sent if the view model has
                // already been cleared.
                viewModelScope.launch {
                    emitEvent(GuestUserConfirmationEvents.NavigateToNotificationPermission)
                }
            }
        }
    }

    private fun doRegister() {
        // Tracking comes before the loading check, so each repeated tap is logged even when it is
        // ignored below.
        analytics.trackEvent(
            CommonAnalyticsEvents.conversionTap(
                action = ConversionAction.Register,
                source = "onboarding_welcome_confirmation"
            )
        )

        // Ignore repeated taps while a signup is already running
        if (state.value.isLoading) return
        updateState { copy(isLoading = true) }
        // Loading ends either way; a signup goes on to the notification permission, a failure
        // keeps its displayable error.
        viewModelScope.launch {
            GuestUserSignupEffect(this, this@GuestUserConfirmationViewModel)
        }
    }
}
