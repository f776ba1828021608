package com.alviren.mclaren.presentation.features.onboarding.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation

fun NavGraphBuilder.onboardingNavigation() {
    // Entering OnboardingGraph always lands first on OnboardingDestination.
    navigation<OnboardingGraph>(
        startDestination = OnboardingGraph.OnboardingDestination
    ) {
    }
}
