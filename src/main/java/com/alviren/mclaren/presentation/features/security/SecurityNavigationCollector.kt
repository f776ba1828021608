/*
 * Turns each security event into navigation calls. Back navigates up one level. The home event
 * first pops the current entry, then opens the home deep link with popUpTo(0) inclusive, so no
 * settings screens are left behind it.
 */
package com.alviren.mclaren.presentation.features.security

import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.presentation.features.onboarding.nav.HomeDeepLink

internal suspend fun SecurityNavigationCollector(
    event: SecurityEvents,
    navigate: (NavigationAction) -> Unit
) {
    when (event) {
        SecurityEvents.NavigateBack -> {
            navigate(NavigationAction.NavigateUp)
        }

        SecurityEvents.NavigateToHomeAndCloseAllSettings -> {
            navigate(NavigationAction.PopBackStack())
            navigate(
                NavigationAction.NavigateWithDeeplink(
                    deepLink = HomeDeepLink,
                    navOptions = { popUpTo(0) { inclusive = true } }
                )
            )
        }
    }
}
