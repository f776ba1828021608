package com.alviren.mclaren.presentation.features.onboarding.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLink

fun NavGraphBuilder.onboardingNavigation() {
    // Entering OnboardingGraph always lands first on OnboardingDestination.
    navigation<OnboardingGraph>(
        startDestination = OnboardingGraph.OnboardingDestination
    ) {
        onboardingLandingContent()
        mrcSignupContent()
        guestUserConfirmationContent()
        notificationOnboardingContent()
    }
}

internal fun NavGraphBuilder.onboardingLandingContent() {
    composableWithNavActions<OnboardingGraph.OnboardingDestination>(
        deeplink = OnboardingGraph.OnboardingDestination.toNavDeepLink(),
    ) {
    }
}

internal fun NavGraphBuilder.mrcSignupContent() {
    composableWithNavActions<OnboardingGraph.MrcSignupDestination>(
        deeplink = OnboardingGraph.MrcSignupDestination.toNavDeepLink(),
    ) {
    }
}

internal fun NavGraphBuilder.guestUserConfirmationContent() {
    composableWithNavActions<OnboardingGraph.GuestUserConfirmationDestination>(
        deeplink = OnboardingGraph.GuestUserConfirmationDestination.toNavDeepLink(),
    ) {
    }
}

internal fun NavGraphBuilder.notificationOnboardingContent() {
    composableWithNavActions<OnboardingGraph.NotificationPermissionDestination>(
        deeplink = OnboardingGraph.NotificationPermissionDestination.toNavDeepLink(),
    ) {
    }
}
