/*
 * Connects the onboarding landing screen to a Koin-provided LandingViewModel. State is collected
 * with lifecycle awareness, one-off events become navigation callbacks, and the primary button
 * click is sent back as an action.
 */
package com.alviren.mclaren.presentation.features.onboarding

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.presentation.features.onboarding.landing.LandingViewModel
import com.alviren.mclaren.presentation.features.onboarding.landing.OnboardingActions
import com.alviren.mclaren.presentation.features.onboarding.landing.OnboardingEvents
import com.alviren.mclaren.presentation.shared.button.AppLanding
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIcons
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun OnboardingRoute(
    onNavigateToMrcSignup: () -> Unit,
    model: LandingViewModel = koinViewModel()
) {
    // Collection pauses when the lifecycle drops below started, so state updates stop reaching the
    // screen while it is hidden.
    val state = model.state.collectAsStateWithLifecycle()
    
    StatusBarIcons(true)

    HandleEvents(
        eventFlow = model.events,
    ) {
        // Any other event type is ignored here.
        if (it is OnboardingEvents.NavigateToMrcSignup) {
            onNavigateToMrcSignup()
        }
    }

    val items = state.value.items

    // AppLanding has only the primary button, "away we go"
    OnboardingScreen(
        items = items,
        stickyButtonConfig = AppLanding,
        onPrimaryClick = { model.onAction(OnboardingActions.OnAwayWeGoClicked) },
        {}
    )
}
