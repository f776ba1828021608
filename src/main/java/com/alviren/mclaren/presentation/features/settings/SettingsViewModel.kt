package com.alviren.mclaren.presentation.features.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.analytics.events.ConversionAction
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.appupdate.di.AppVersionString
import com.alviren.mclaren.domain.auth.usecase.LoginUseCase
import com.alviren.mclaren.domain.auth.usecase.SignOutUseCase
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.domain.common.error.AuthError
import com.alviren.mclaren.domain.featureflags.usecase.GetSettingsFeatureFlagsUseCase
import com.alviren.mclaren.domain.user.model.isLoggedIn
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import com.alviren.mclaren.web.launcher.SettingsWebNavigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SettingsViewModel(
    private val userProfileFlow: UserProfileFlowUseCase,
    private val loginUseCase: LoginUseCase,
    private val signupUseCase: SignupUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val settingsWebNavigator: SettingsWebNavigator,
    @AppVersionString
    private val applicationVersion: String,
    private val getSettingsFeatureFlagsUseCase: GetSettingsFeatureFlagsUseCase,
    private val analytics: Analytics,
) : ViewModel(), MVI<SettingsScreenState, SettingsActions, SettingsEvents> by mvi(SettingsScreenState()) {

    init {
        analytics.trackScreenView(ScreenViewData.settings)
        // Fetch feature flags on initialization
        viewModelScope.launch {
            // Runs alongside the profile collector in either order. copy() keeps whatever fields
            // the other coroutine has already written.
            val featureFlags = getSettingsFeatureFlagsUseCase()
            updateState { copy(featureFlags = featureFlags) }
        }

        // Observe user profile changes
        viewModelScope.launch {
            // Each emission replaces the user and clears isLoading. Login, signup and sign-out also
            // set it back to false when their call ends. versionText gets a "v" prefix, so version "1.2.3" shows as "v1.2.3".
            userProfileFlow().collectLatest { user ->
                updateState {
                    copy(
                        isLoading = false,
                        isLoggedIn = user.isLoggedIn(),
                        appVersion = "v$applicationVersion",
                    )
                }
            }
        }
    }

    override fun onAction(action: SettingsActions) {
        when (action) {
            // Navigation back action
            SettingsActions.OnBackPressed -> {
                viewModelScope.emitEvent(SettingsEvents.NavigateBack)
            }
            // Login action
            SettingsActions.OnLoginClicked -> {
                // Tracked before the loading guard, so taps ignored while a call is in flight are
                // still counted.
                analytics.trackEvent(
                    CommonAnalyticsEvents.conversionTap(
                        action = ConversionAction.Login,
                        source = "settings",
                    )
                )
                // isLoading is cleared when the login call ends or the profile flow emits again.
                // Until then, this blocks any further login, signup or sign-out tap.
                if (!state.value.isLoading) {
                    updateState { copy(isLoading = true) }
                    launchClearingLoading { loginUseCase() }
                }
            }
            // Join/signup action
            SettingsActions.OnJoinClicked -> {
                analytics.trackEvent(
                    CommonAnalyticsEvents.conversionTap(
                        action = ConversionAction.Register,
                        source = "settings",
                    )
                )
                if (!state.value.isLoading) {
                    updateState { copy(isLoading = true) }
                    launchClearingLoading { signupUseCase() }
                }
            }
            // Sign out action
            SettingsActions.OnSignOutClicked -> {
                // Same guard as login and signup, but sign-out records no analytics event.
                if (!state.value.isLoading) {
                    updateState { copy(isLoading = true) }
                    launchClearingLoading { signOutUseCase() }
                }
            }
            // Consent preferences action
            SettingsActions.OnManageConsentClicked -> {
                viewModelScope.emitEvent(SettingsEvents.ShowConsentPreferences)
            }
            // Error dismissal
            SettingsActions.OnDismissError -> {
                updateState { copy(error = null) }
            }
            // Deeplink navigation action
            is SettingsActions.OnNavigate -> {
                viewModelScope.emitEvent(SettingsEvents.NavigateWithDeeplink(action.deeplink))
            }
            // External link action
            is SettingsActions.OnExternalLinkClicked -> {
                viewModelScope.emitEvent(SettingsEvents.NavigateWithExternalLink(action.url))
            }

            is SettingsActions.OnWebEnvLinkClicked -> {
                // The error stays in state until OnDismissError sets it back to null.
                viewModelScope.launch {
                    // Surface navigation failures as a screen error
                    settingsWebNavigator.navigateTo(action.page).onFailure { e ->
                        updateState { copy(error = AuthError.Displayable.Unknown(e.message ?: "")) }
                    }
                }
            }
        }
    }

    /** Runs [call] and clears isLoading when it ends, whether it succeeds, fails or is cancelled. */
    private fun launchClearingLoading(call: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                call()
            } finally {
                updateState { copy(isLoading = false) }
            }
        }
    }
}
