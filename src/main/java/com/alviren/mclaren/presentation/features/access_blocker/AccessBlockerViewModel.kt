/*
 * Drives the access blocker. On creation it records a screen view and loads the items into state.
 * It then turns button actions into login or sign-up calls and navigation events. State changes go
 * through updateState and one-off navigation goes through emitEvent, both supplied by the mvi
 * delegate. A shared isLoading flag keeps login and sign-up from starting while the items load or
 * while another call is in flight.
 */
package com.alviren.mclaren.presentation.features.access_blocker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.analytics.events.ConversionAction
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.auth.usecase.LoginUseCase
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.domain.feed.usecase.GetAccessBlockerItemsUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class AccessBlockerViewModel internal constructor(
    private val analytics: Analytics,
    private val getAccessBlockerItemsUseCase: GetAccessBlockerItemsUseCase,
    internal val loginUseCase: LoginUseCase,
    internal val signupUseCase: SignupUseCase,
) : ViewModel(),
    MVI<AccessBlockerScreenState, AccessBlockerActions, AccessBlockerEvents> by mvi(AccessBlockerScreenState()) {
    init {
        analytics.trackScreenView(ScreenViewData.accessBlocker)

        viewModelScope.launch {
            // Loading is set before the items are read, so the buttons' guard applies while they are
            // fetched.
            updateState { copy(isLoading = true) }
            val items = getAccessBlockerItemsUseCase()
            updateState {
                copy(
                    isLoading = false,
                    items = items,
                )
            }
        }
    }

    override fun onAction(action: AccessBlockerActions) {
        when (action) {
            // Back is reported as a cancelled exit, emitted from a coroutine in viewModelScope.
            AccessBlockerActions.OnBackClicked -> {
                viewModelScope.launch {
                    emitEvent(AccessBlockerEvents.NavigateBackCancelled)
                }
            }
            AccessBlockerActions.OnSignInClicked -> {
                // The tap is tracked before the loading check, so taps that are then ignored are
                // still counted.
                analytics.trackEvent(
                    CommonAnalyticsEvents.conversionTap(
                        action = ConversionAction.Login,
                        source = "content_blocker",
                    ),
                )
                // Ignores the tap while the items load or while another login or sign-up is
                // running.
                if (state.value.isLoading) return
                updateState { copy(isLoading = true) }
                viewModelScope.launch {
                    // Only a completed sign-in closes the blocker with success; otherwise it stays open.
                    loginUseCase.execute(Unit).onSuccess { emitEvent(AccessBlockerEvents.NavigateBackWithSuccess) }
                    // Loading is cleared after the call returns, whether or not it succeeded, so a
                    // later tap is accepted again.
                    updateState { copy(isLoading = false) }
                }
            }
            AccessBlockerActions.OnSignUpClicked -> {
                analytics.trackEvent(
                    CommonAnalyticsEvents.conversionTap(
                        action = ConversionAction.Register,
                        source = "content_blocker",
                    ),
                )
                // Same guard as sign-in: both actions share the one isLoading flag, so neither can
                // start while the other runs.
                if (state.value.isLoading) return
                updateState { copy(isLoading = true) }
                viewModelScope.launch {
                    // A successful sign-up closes the blocker with success, just as sign-in does.
                    signupUseCase.execute(Unit).onSuccess { emitEvent(AccessBlockerEvents.NavigateBackWithSuccess) }
                    updateState { copy(isLoading = false) }
                }
            }
        }
    }
}
