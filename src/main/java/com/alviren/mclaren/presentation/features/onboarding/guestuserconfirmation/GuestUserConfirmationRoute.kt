/*
 * Connects the guest confirmation view model to its screen. It collects state, hands every emitted
 * event to the navigation effect, derives the sticky button setup from the loading flag, and turns
 * the two button taps into actions. Back presses go straight to the caller.
 */
package com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.presentation.shared.button.OnboardingGuestUserConfirmationConfig
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun GuestUserConfirmationRoute(
    onBackPressed: () -> Unit,
    model: GuestUserConfirmationViewModel = koinViewModel()
) {
    val state by model.state.collectAsStateWithLifecycle()
    val events = model.events
    HandleEvents(eventFlow = events) { event -> NavigateToNotificationPermissionEffect(event) }

    // Rebuilt only when isLoading changes. While loading, the primary button spins and both
    // buttons are disabled, so no second action is sent.
    val stickyButtonConfig = remember(state.isLoading) {
        OnboardingGuestUserConfirmationConfig().copy(
            isPrimaryLoading = state.isLoading,
            isSecondaryEnabled = !state.isLoading,
            isPrimaryEnabled = !state.isLoading
        )
    }

    GuestUserConfirmationScreen(
        stickyButtonConfig = stickyButtonConfig,
        onPrimaryButtonClicked = { model.onAction(GuestUserConfirmationActions.OnUnlockFullAccessClicked) },
        onSecondaryButtonClicked = { model.onAction(GuestUserConfirmationActions.OnContinueAsGuestClicked) },
        onBackPressed = onBackPressed
    )
}
