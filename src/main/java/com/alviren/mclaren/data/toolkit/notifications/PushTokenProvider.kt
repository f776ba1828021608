package com.alviren.mclaren.data.toolkit.notifications

import kotlinx.coroutines.flow.Flow

/**
 * Provider for accessing push notification tokens from the platform messaging service.
 */
interface PushTokenProvider {
    /**
     * Reactive stream of notification token updates.
     */
    fun observeToken(): Flow<String?>

    /**
     * Get the current notification token, if available.
     */
    suspend fun getCurrentToken(): String?
}
