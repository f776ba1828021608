/*
 * Binds the MRC signup ViewModel to the shared onboarding UI. Button clicks become
 * MrcSignupActions sent to onAction. One-shot events are handled by an effect that holds the
 * consent launcher. A non-null error in state shows an auth error dialog.
 */
package com.alviren.mclaren.presentation.features.onboarding.mrcsignup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.onboarding.contracts.ConsentContract
import com.alviren.mclaren.presentation.features.onboarding.OnboardingScreen
import com.alviren.mclaren.presentation.shared.button.MCRSignup
import com.alviren.mclaren.presentation.shared.dialogs.AuthErrorDialog
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIcons
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel

/**
 * Route composable for MRC Signup screen.
 */
@Composable
fun MrcSignupRoute(
    onBackPressed: () -> Unit,
    model: MrcSignupViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the reads below see the latest
    // state only while the screen is visible.
    val state = model.state.collectAsStateWithLifecycle()

    // The result callback does nothing, because the launcher is only passed to the event effect.
    val consentLauncher = rememberLauncherForActivityResult(ConsentContract(0)) { _ -> }

    StatusBarIcons(true)

    // Keyed on the launcher so that recomposition reuses the effect until a new launcher instance
    // appears.
    val eventEffect = remember(consentLauncher) { MrcSignupEventEffect(consentLauncher) }
    HandleEvents(eventFlow = model.events) { event -> eventEffect(event) }

    // MCRSignup's primary button reads "maybe later", its secondary "join for free" and its
    // footer link "sign in"
    OnboardingScreen(
        items = state.value.items,
        stickyButtonConfig =
            remember(state.value.isLoading) {
                // Rebuilt only when isLoading changes. For example, isLoading=true gives
                // isSecondaryLoading=true and sets all three enabled flags to false, so nothing
                // can be clicked twice.
                MCRSignup(onFooterClick = { model.onAction(MrcSignupActions.OnSignInClicked) }).copy(
                    isSecondaryLoading = state.value.isLoading,
                    isSecondaryEnabled = !state.value.isLoading,
                    isFooterEnabled = !state.value.isLoading,
                    isPrimaryEnabled = !state.value.isLoading,
                )
            },
        onPrimaryClick = { model.onAction(MrcSignupActions.OnMaybeLaterClicked) },
        onSecondaryClick = { model.onAction(MrcSignupActions.OnJoinForFreeClicked) },
    )

    // The dialog stays composed as long as state holds an error, and dismissing it delegates to
    // the ViewModel's clearError.
    state.value.error?.let { errorMessage ->
        AuthErrorDialog(
            error = errorMessage,
            onDismiss = model::clearError,
        )
    }
}
