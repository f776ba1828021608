/*
 * Carries out one-shot onboarding events: going home uses the shared navigation actions with the
 * home deep link, and the settings event starts a system activity from the given context.
 */
package com.alviren.mclaren.presentation.features.onboarding.notification

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.alviren.mclaren.presentation.features.onboarding.nav.HomeDeepLink
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.navigationActions

internal fun NotificationOnboardingEffects(
    event: NotificationOnboardingEvents,
    context: Context,
) {
    when (event) {
        NotificationOnboardingEvents.NavigateToHome -> {
            navigationActions(
                NavigationAction.NavigateWithDeeplink(
                    deepLink = HomeDeepLink,
                ),
            )
        }

        NotificationOnboardingEvents.NavigateToSettings -> {
            // Open app notification settings in system Settings
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                // The package extra tells the system which app's notification settings page to
                // open, here this app's own.
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
            context.startActivity(intent)
        }
    }
}
