/*
 * Builds the onboarding nested graph under the OnboardingGraph route, starting at
 * OnboardingDestination, and registers four destinations through composableWithNavActions, each
 * with a deep link made from its own route object. Every destination reads the navigation callback
 * from LocalNavigationActions and gives its screen a lambda that sends a NavigationAction. The
 * landing screen moves forward to MrcSignupDestination, and the other three screens send
 * NavigateUp.
 */
package com.alviren.mclaren.presentation.features.onboarding.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.onboarding.OnboardingRoute
import com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.GuestUserConfirmationRoute
import com.alviren.mclaren.presentation.features.onboarding.mrcsignup.MrcSignupRoute
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingRoute
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLink

fun NavGraphBuilder.onboardingNavigation() {
    // Navigating to OnboardingGraph opens OnboardingDestination first, because it is the
    // startDestination.
    navigation<OnboardingGraph>(
        startDestination = OnboardingGraph.OnboardingDestination
    ) {
        // Within these builders only the landing screen navigates forward. The guest confirmation
        // and notification destinations are entered by their deep links or from code outside this
        // file.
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
        // The callback is read during composition, and each lambda below captures the value that
        // is current at this point.
        val navigationActions = LocalNavigationActions.current
        // This is the only forward move defined in this graph, and it goes from landing to signup.
        OnboardingRoute(onNavigateToMrcSignup = { navigationActions(NavigationAction.Navigate(OnboardingGraph.MrcSignupDestination)) })
    }
}

internal fun NavGraphBuilder.mrcSignupContent() {
    composableWithNavActions<OnboardingGraph.MrcSignupDestination>(
        deeplink = OnboardingGraph.MrcSignupDestination.toNavDeepLink(),
    ) {
        val navigationActions = LocalNavigationActions.current
        MrcSignupRoute(onBackPressed = { navigationActions(NavigationAction.NavigateUp) })
    }
}

internal fun NavGraphBuilder.guestUserConfirmationContent() {
    composableWithNavActions<OnboardingGraph.GuestUserConfirmationDestination>(
        deeplink = OnboardingGraph.GuestUserConfirmationDestination.toNavDeepLink(),
    ) {
        val navigationActions = LocalNavigationActions.current
        GuestUserConfirmationRoute(onBackPressed = { navigationActions(NavigationAction.NavigateUp) })
    }
}

internal fun NavGraphBuilder.notificationOnboardingContent() {
    // This function is named for notification onboarding, but it registers the
    // NotificationPermissionDestination route.
    composableWithNavActions<OnboardingGraph.NotificationPermissionDestination>(
        deeplink = OnboardingGraph.NotificationPermissionDestination.toNavDeepLink(),
    ) {
        val navigationActions = LocalNavigationActions.current
        NotificationOnboardingRoute(onBackPressed = { navigationActions(NavigationAction.NavigateUp) })
    }
}
