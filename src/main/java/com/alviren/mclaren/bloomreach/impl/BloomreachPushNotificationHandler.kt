package com.alviren.mclaren.bloomreach.impl

import android.app.NotificationManager
import android.content.Context
import com.dorsalin.sdk.Dorsalin
import com.alviren.mclaren.data.toolkit.notifications.PushNotificationHandler
import com.alviren.mclaren.domain.logger.Logger
import org.koin.core.annotation.Single

/**
 * Bloomreach Engage implementation of push notification handler.
 *
 * Integrates with Bloomreach Dorsalin SDK for token management and notification handling.
 */
@Single(binds = [PushNotificationHandler::class])
class BloomreachPushNotificationHandler(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val logger: Logger,
) : PushNotificationHandler {

    companion object {}

    /**
     * Checks if Bloomreach can handle this message.
     *
     * Uses Bloomreach's built-in detection logic to determine if the message
     * originated from their push service.
     *
     * @param messageData The message data payload
     * @return true if message is from Bloomreach, false otherwise
     */
    override fun canHandle(messageData: Map<String, String>): Boolean {
        // The result comes entirely from the SDK's own payload check.
        return Dorsalin.isDorsalinPushNotification(messageData)
    }

    /**
     * Sends token to Bloomreach Dorsalin SDK.
     *
     * @param token The push notification token
     */
    override fun handleNewToken(token: String) {
        // Errors are logged and swallowed here, so callers such as BloomreachNotificationsImpl see
        // a normal return and still mark the token tracked.
        runCatching {
            // Only the first 10 characters are logged, keeping the full token out of the logs.
            logger.d("Sending token to Bloomreach: ${token.take(10)}...")

            // Send token to Bloomreach
            Dorsalin.handleNewToken(context = context, token = token)

            logger.d("Token sent to Bloomreach successfully")
        }.onFailure { error ->
            logger.e("Failed to send token to Bloomreach: ${error.message}")
        }
    }

    /**
     * Processes Bloomreach push notification.
     *
     * Calls the underlying Dorsalin SDK to handle the notification.
     * @param messageData The message data payload
     * @return true if notification was handled successfully, false otherwise
     */
    override fun handleNotification(messageData: Map<String, String>): Boolean {
        // Any exception is turned into false, the same result as a message the SDK did not handle.
        return runCatching {
            logger.d("Handling Bloomreach push notification")

            // The notification manager is passed through so the SDK can post the notification
            // itself.
            val handled = Dorsalin.handleRemoteMessage(
                context,
                messageData,
                notificationManager,
            )

            if (handled) {
                // The whole message payload is written to the log.
                logger.d("Bloomreach notification -> $messageData handled successfully")
            } else {
                logger.w("Bloomreach notification -> $messageData could not be handled")
            }
            handled
        }.onFailure { error ->
            logger.e("Error handling Bloomreach notification: ${error.message}")
        }.getOrDefault(false)
    }

    /**
     * Clears the tracked push token from Bloomreach by sending an empty string.
     *
     * @see PushNotificationHandler.clearTrackedToken
     */
    override fun clearTrackedToken() {
        // Failures are swallowed, so the caller's clearTrackedToken still logs that the token was
        // cleared.
        runCatching {
            logger.d("Clearing tracked token from Bloomreach")
            // Sending an empty token clears it in Bloomreach
            Dorsalin.handleNewToken(context = context, token = "")
            logger.d("Token cleared from Bloomreach successfully")
        }.onFailure { error ->
            logger.e("Failed to clear token from Bloomreach: ${error.message}")
        }
    }
}
