/*
 * Turns notification screen events into side effects: going back goes to the navigation callback,
 * and the settings event opens the system notification settings screen.
 */
package com.alviren.mclaren.presentation.features.notifications

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.alviren.mclaren.toolkit.navigation.NavigationAction

private class NotificationEventHandler(
    private val onNavigate: (NavigationAction) -> Unit,
    private val context: Context,
) {
    suspend fun handle(event: NotificationsEvents) {
        when (event) {
            NotificationsEvents.NavigateBack -> onNavigate(NavigationAction.NavigateUp)
            NotificationsEvents.NavigateToSettings -> context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    // The package name tells the settings screen which app's settings to show.
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                },
            )
        }
    }
}
