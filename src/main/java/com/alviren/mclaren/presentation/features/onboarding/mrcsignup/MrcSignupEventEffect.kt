/*
 * Turns each one-off signup screen event into a side effect. Two events push onboarding
 * destinations through navigationActions. The third starts the consent activity through the
 * launcher held by this instance.
 */
package com.alviren.mclaren.presentation.features.onboarding.mrcsignup

import androidx.activity.compose.ManagedActivityResultLauncher
import com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.navigationActions

class MrcSignupEventEffect(private val launcher: ManagedActivityResultLauncher<Unit, *>) {
    suspend operator fun invoke(event: MrcSignupEvents) {
        when (event) {
            MrcSignupEvents.NavigateToGuestUserConfirmation ->
                navigationActions(NavigationAction.Navigate(OnboardingGraph.GuestUserConfirmationDestination))

            MrcSignupEvents.NavigateToPermissions ->
                navigationActions(NavigationAction.Navigate(OnboardingGraph.NotificationPermissionDestination))

            // The launched contract takes no input, and its result goes to the callback given when
            // the launcher was registered.
            MrcSignupEvents.ShowConsentBanner -> launcher.launch(Unit)

        }
    }
}
