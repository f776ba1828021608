package com.alviren.mclaren.presentation.features.onboarding.landing

import com.alviren.mclaren.mvi.action.Action

/**
 * User intents from the landing screen, handled by LandingViewModel.onAction; each carries no
 * data.
 */
internal sealed interface OnboardingActions : Action {
    /**
     * User tapped login.
     */
    data object OnLoginClicked : OnboardingActions

    /**
     * User tapped register.
     */
    data object OnSignupClicked : OnboardingActions

    /**
     * User tapped "Away We Go!".
     * Navigates to MRC signup.
     */
    data object OnAwayWeGoClicked : OnboardingActions
}
