package com.alviren.mclaren.data.toolkit.notifications

/**
 * Handler interface for push notification operations including token management and message processing.
 */
interface PushNotificationHandler {
    /**
     * Handle new push token received from the notification service.
     */
    fun handleNewToken(token: String)

    /**
     * Check if this handler can process the given message data.
     */
    fun canHandle(messageData: Map<String, String>): Boolean

    /**
     * Process the push notification message data.
     * 
     * @return true if the notification was successfully handled, false otherwise
     */
    fun handleNotification(messageData: Map<String, String>): Boolean

    /**
     * Clear any tracked push token.
     */
    fun clearTrackedToken()
}
