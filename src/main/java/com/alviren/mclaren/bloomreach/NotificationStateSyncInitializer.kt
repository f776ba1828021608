/*
 * Aligns Bloomreach push token listening with notification state each time an instance is
 * constructed. A coroutine checks the runtime notification permission and whether a token is
 * already tracked. Listening starts only when both hold. Otherwise listening stops and any tracked
 * token is cleared.
 */
package com.alviren.mclaren.bloomreach

import com.alviren.mclaren.bloomreach.impl.BloomreachNotificationsImpl
import com.alviren.mclaren.di.ApplicationScope
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker
import com.alviren.mclaren.domain.permissions.model.NOTIFICATION_PERMISSION_GROUP
import com.alviren.mclaren.startup.SelfInitializing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
internal class NotificationStateSyncInitializer(
    private val bloomreachNotifications: BloomreachNotificationsImpl,
    private val platformPermissionChecker: PlatformPermissionChecker,
    private val logger: Logger,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : SelfInitializing {
    init {
        // Construction returns at once, and the sync finishes later in the application scope.
        applicationScope.launch {
            syncNotificationState()
        }
    }

    private suspend fun syncNotificationState() {
        val isNotificationPermissionGranted =
            platformPermissionChecker.checkStatus(NOTIFICATION_PERMISSION_GROUP)
        val hasTrackedToken = bloomreachNotifications.hasTrackedToken()

        // For example, a granted permission with no tracked token gives false and takes the
        // stopping branch.
        val shouldTrackToken = isNotificationPermissionGranted && hasTrackedToken

        if (shouldTrackToken) {
            logger.d("Notification permission granted - starting token listener")
            bloomreachNotifications.startListening()
        } else {
            // A denied runtime permission is reported first. The in-app wording appears only when
            // the permission is granted but no token is tracked.
            val reason =
                if (!isNotificationPermissionGranted) "Runtime permission is denied"
                else "In App permission is denied"
            logger.d("Notification permission denied - $reason - stopping token listener")
            bloomreachNotifications.stopListening()
            // Asks again instead of reusing hasTrackedToken, so the state after stopListening
            // decides.
            if (bloomreachNotifications.hasTrackedToken()) {
                bloomreachNotifications.clearTrackedToken()
                logger.d("Cleared tracked token due to missing permission or consent")
            }
        }
    }
}
