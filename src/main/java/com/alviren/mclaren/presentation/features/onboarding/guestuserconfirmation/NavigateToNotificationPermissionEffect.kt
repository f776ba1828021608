/*
 * Turns guest confirmation events into navigation: NavigateToNotificationPermission becomes a
 * Navigate action to the onboarding graph's notification-permission destination, handed to
 * navigationActions.
 */
package com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation

import com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.navigationActions

internal fun NavigateToNotificationPermissionEffect(event: GuestUserConfirmationEvents) {
    when (event) {
        GuestUserConfirmationEvents.NavigateToNotificationPermission -> {
            navigationActions(NavigationAction.Navigate(OnboardingGraph.NotificationPermissionDestination))
        }
    }
}
