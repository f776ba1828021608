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
    val state = model.state.collectAsStateWithLifecycle()

    // The result is ignored. The launcher exists so MrcSignupEventEffect can start the consent
    // flow.
    val consentLauncher = rememberLauncherForActivityResult(ConsentContract()) { _ -> }

    StatusBarIcons(true)

    HandleEvents(
        event = model.events,
        onEventNotHandled = remember(consentLauncher) { MrcSignupEventEffect(consentLauncher) },
    )

    OnboardingScreen(
        feedItems = state.value.items,
        info =
            remember(state.value.isLoading) {
                MCRSignup(onJoinClicked = { model.onAction(MrcSignupActions.OnJoinForFreeClicked) }).copy(
                    loading = state.value.isLoading,
                    enabled = !state.value.isLoading,
                    signInEnabled = !state.value.isLoading,
                    maybeLaterEnabled = !state.value.isLoading,
                )
            },
        onSignInClicked = { model.onAction(MrcSignupActions.OnSignInClicked) },
        onPermissionsClicked = { model.onAction(MrcSignupActions.OnMaybeLaterClicked) },
        onBackPressed = onBackPressed,
    )

    // The dialog stays up while error is non-null; dismissing it calls clearError.
    state.value.error?.let { errorMessage ->
        AuthErrorDialog(
            errorMessage = errorMessage,
            onDismissRequest = model::clearError,
        )
    }
}
