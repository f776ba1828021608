/*
 * Runs the security screen through an MVI delegate. The view sends SecurityActions to onAction,
 * which changes SecurityScreenState with updateState and emits SecurityEvents for navigation. On
 * creation it logs a screen view and loads feature flags. Reset password opens the change-password
 * web page. Delete account needs a confirmation dialog first, then shows loading and either
 * navigates home or shows an error dialog.
 */
package com.alviren.mclaren.presentation.features.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.auth.usecase.DeleteAccountUseCase
import com.alviren.mclaren.domain.common.error.asDisplayableAuthError
import com.alviren.mclaren.domain.featureflags.usecase.GetSettingsFeatureFlagsUseCase
import com.alviren.mclaren.domain.web.model.WebAppPage
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import com.alviren.mclaren.web.launcher.SettingsWebNavigator

import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SecurityViewModel(
    private val settingsWebNavigator: SettingsWebNavigator,
    private val getSettingsFeatureFlagsUseCase: GetSettingsFeatureFlagsUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    analytics: Analytics,
) : ViewModel(),
    MVI<SecurityScreenState, SecurityActions, SecurityEvents> by mvi(SecurityScreenState()) {

    init {
        analytics.trackScreenView(ScreenViewData.security)
        // Applies the settings feature flags to the screen state
        viewModelScope.launch {
            val flags = getSettingsFeatureFlagsUseCase()
            // Until this coroutine finishes, the default value true from SecurityScreenState
            // applies.
            updateState { copy(isResetPasswordEnabled = flags.isResetPasswordEnabled) }
        }
    }

    override fun onAction(action: SecurityActions) {
        when (action) {
            SecurityActions.OnBackPressed -> {
                viewModelScope.emitEvent(SecurityEvents.NavigateBack)
            }

            SecurityActions.OnResetPasswordClicked -> {
                viewModelScope.launch {
                    // The button stays disabled while the web page is being opened, which blocks
                    // repeated taps. The failure branch and the success branch both set it back to
                    // true.
                    updateState { copy(isResetPasswordEnabled = false) }

                    settingsWebNavigator.navigateTo(
                        WebAppPage.CHANGE_PASSWORD
                    ).onFailure { error ->
                        updateState { copy(isResetPasswordEnabled = true) }
                    }.onSuccess {
                        updateState { copy(isResetPasswordEnabled = true) }
                    }
                }
            }

            SecurityActions.OnDeleteAccountClicked -> {
                // This only opens the confirmation dialog. Nothing is deleted until
                // OnConfirmDeleteAccount arrives.
                updateState {
                    copy(
                        dialogState = SecurityDialogState.ConfirmDelete
                    )
                }
            }

            SecurityActions.OnConfirmDeleteAccount -> {
                viewModelScope.launch {
                    // Showing loading and clearing the dialog in one update closes the
                    // confirmation as the request starts.
                    updateState {
                        copy(
                            isLoading = true,
                            dialogState = null
                        )
                    }

                    deleteAccountUseCase.execute(Unit)
                        .onSuccess {
                            updateState { copy(isLoading = false) }
                            // Loading is cleared first, then the event makes the navigation
                            // collector pop and deep-link home.
                            this.emitEvent(SecurityEvents.NavigateToHomeAndCloseAllSettings)
                        }
                        .onFailure { error ->
                            val displayableError = error.asDisplayableAuthError()
                            // If asDisplayableAuthError returns null, dialogState becomes null, so
                            // loading simply ends with no dialog. Otherwise the error is shown in
                            // a DeleteError dialog.
                            updateState {
                                copy(
                                    isLoading = false,
                                    dialogState = displayableError?.let {
                                        SecurityDialogState.DeleteError(error = it)
                                    }
                                )
                            }
                        }
                }
            }

            SecurityActions.OnCancelDeleteAccount -> {
                updateState { copy(dialogState = null) }
            }

            // Has the same effect as cancelling: any open dialog is cleared.
            SecurityActions.OnDismissErrorDialog -> {
                updateState { copy(dialogState = null) }
            }
        }
    }
}
