package com.alviren.mclaren.firebase.impl

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.alviren.mclaren.data.toolkit.notifications.PushNotificationHandler
import com.alviren.mclaren.di.ApplicationScope
import com.alviren.mclaren.domain.notifications.IsPushTokenTrackedUseCase
import com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker
import com.alviren.mclaren.domain.permissions.model.NOTIFICATION_PERMISSION_GROUP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.TypeQualifier

/**
 * Firebase Cloud Messaging Service for handling push notifications.
 *
 * This service receives messages from Firebase Cloud Messaging and passes their
 * data to the [PushNotificationHandler] when it can handle them.
 *
 * @see FirebaseMessagingService
 * @see PushNotificationHandler
 */
class MclarenFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Injected lazily, so resolved on first use rather than at service creation.
     */
    private val pushNotificationHandler by inject<PushNotificationHandler>()
    private val platformPermissionChecker by inject<PlatformPermissionChecker>()

    private val isPushTokenTrackedUseCase by inject<IsPushTokenTrackedUseCase>()
    /**
     * Work launched in this scope is not tied to this service instance's lifetime.
     */
    private val applicationScope by inject<CoroutineScope>(TypeQualifier(ApplicationScope::class))

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Messages the handler reports it cannot handle are dropped without any other action.
        if (pushNotificationHandler.canHandle(message.data)) {
            pushNotificationHandler.handleNotification(message.data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        applicationScope.launch {
            // A refreshed token replaces the tracked one only while push is on: the permission is
            // granted and a token was tracked before.
            if (platformPermissionChecker.checkStatus(NOTIFICATION_PERMISSION_GROUP) && isPushTokenTrackedUseCase()) {
                pushNotificationHandler.handleNewToken(token)
            }
        }
    }
}
