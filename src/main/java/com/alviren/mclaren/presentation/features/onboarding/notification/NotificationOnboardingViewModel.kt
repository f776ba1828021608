package com.alviren.mclaren.presentation.features.onboarding.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.feed.usecase.CompleteOnboardingUseCase
import com.alviren.mclaren.domain.notifications.TrackPushTokenUseCase
import com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker
import com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase
import com.alviren.mclaren.domain.user.model.isLoggedIn
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
@Suppress("unused")
class NotificationOnboardingViewModel(
    internal val completeOnboardingUseCase: CompleteOnboardingUseCase,
    internal val platformPermissionChecker: PlatformPermissionChecker,
    internal val evaluatePermissionStageUseCase: EvaluatePermissionStageUseCase,
    internal val trackPushTokenUseCase: TrackPushTokenUseCase,
    internal val userProfileFlowUseCase: UserProfileFlowUseCase,
) : ViewModel(),
    MVI<NotificationOnboardingState, NotificationOnboardingActions, NotificationOnboardingEvents> by mvi(
        initialState = NotificationOnboardingState(),
    ) {
    /**
     * The two lambdas run in separate coroutines, so neither waits for the other to finish.
     */
    init {
        viewModelScope.launch {
            // Reaching this step completes onboarding: the next start goes to the main tabs
            completeOnboardingUseCase.execute(Unit)
        }

        viewModelScope.launch {
            // A signed-in user is greeted by name
            userProfileFlowUseCase.execute(Unit).collect { profile ->
                updateState { copy(userName = profile.givenName.takeIf { profile.isLoggedIn() }) }
            }
        }
    }

    /**
     * Set only by OnOpenSettings and reset on return, so onReturnedFromSettings acts only after
     * settings were really opened.
     */
    internal var settingsOpened: Boolean = false

    /**
     * Each suspending action is launched in its own coroutine, so repeated taps can run
     * concurrently.
     */
    override fun onAction(action: NotificationOnboardingActions) {
        when (action) {
            NotificationOnboardingActions.OnEnableNotifications -> {
                viewModelScope.launch {
                    EnableNotificationsAction()
                }
            }

            NotificationOnboardingActions.OnSkip -> {
                // Skip notifications
                viewModelScope.launch {
                    // Skipping goes home without asking for any permission.
                    NavigateHomeOnboardingNotification(this@NotificationOnboardingViewModel)()
                }
            }

            is NotificationOnboardingActions.OnPermissionResult -> {
                // Map system result into domain evaluation back into UI state
                viewModelScope.launch {
                    PermissionResultAction(action.granted)
                }
            }

            // Clearing the step hides the dialog; no navigation follows, so the user stays on this
            // screen.
            NotificationOnboardingActions.OnDismissPermissionDialog -> {
                updateState {
                    copy(
                        permissionRequestStep = null,
                    )
                }
            }

            NotificationOnboardingActions.OnOpenSettings -> {
                // Remember that settings were opened so the flow can resume on return
                settingsOpened = true
                // The step is cleared before leaving, so the settings dialog is not shown again on
                // return.
                updateState {
                    copy(
                        permissionRequestStep = null,
                    )
                }
                viewModelScope.emitEvent(NotificationOnboardingEvents.NavigateToSettings)
            }
        }
    }

    // Continues the flow after returning from system settings
    fun onReturnedFromSettings() {
        viewModelScope.launch {
            if (!settingsOpened) return@launch
            // The home check reads the flag, so it is reset only after that check; several returns
            // in a row still run it only once.
            NavigateHomeIfReadyOnboardingNotification(this@NotificationOnboardingViewModel)()
            settingsOpened = false
        }
    }
}
