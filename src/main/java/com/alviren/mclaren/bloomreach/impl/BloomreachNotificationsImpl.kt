package com.alviren.mclaren.bloomreach.impl

import com.alviren.mclaren.data.toolkit.notifications.PushNotificationHandler
import com.alviren.mclaren.data.toolkit.notifications.PushTokenProvider
import com.alviren.mclaren.dependencies.bloomreach.BloomreachNotifications
import com.alviren.mclaren.di.ApplicationScope
import com.alviren.mclaren.domain.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

/**
 * Internal implementation that orchestrates push notification lifecycle.
 *
 */
@Single(binds = [BloomreachNotifications::class])
internal class BloomreachNotificationsImpl(
    private val pushTokenProvider: PushTokenProvider,
    private val pushNotificationHandler: PushNotificationHandler,
    private val pushTokenStorage: PushTokenStorage,
    private val logger: Logger,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : BloomreachNotifications {

    /**
     * Holds the single collector job; null means no listener has been started or it was stopped.
     */
    private var listenerJob: Job? = null

    /**
     * Starts listening for push token changes and syncs them to Bloomreach.
     *
     * Does nothing while a listener is already active.
     */
    fun startListening() {
        // Keeps at most one collector, so each token update is handled once.
        if (listenerJob?.isActive == true) return

        listenerJob = applicationScope.launch {
            // Subscribe to token changes
            pushTokenProvider.observeToken().filterNotNull().collect { newToken ->

                val hadPreviousToken = runCatching {
                    // A storage read failure is treated as "no previous token", which skips the
                    // reset below.
                    pushTokenStorage.hasTrackedToken.first()
                }.getOrDefault(false)

                // If a token was already tracked, mark it as not tracked before handling the new one.
                if (hadPreviousToken) {
                    // Resetting first means a send that throws leaves the flag false, so
                    // hasTrackedToken reports that a re-export is needed.
                    pushTokenStorage.setTokenTracked(false)
                }

                runCatching {
                    pushNotificationHandler.handleNewToken(newToken)
                    // Marked tracked only if handleNewToken returns without throwing.
                    pushTokenStorage.setTokenTracked(true)
                }.onFailure { error ->
                    logger.e("Failed to handle new token: ${error.message}")
                }
            }
        }
    }

    /**
     * Stops the active token listener.
     */
    fun stopListening() {
        listenerJob?.cancel()
        // Clearing the reference lets startListening launch a fresh collector.
        listenerJob = null
    }

    /**
     * Clears the tracked token for user context changes (login/logout).
     *
     * This implementation:
     * - Marks token as not tracked in storage (will force re-export)
     * - Calls handler's clearTrackedToken()
     *
     * Platform-specific implementations override the [PushNotificationHandler.clearTrackedToken]
     * method to close the loop with the push provider (e.g., Bloomreach `Dorsalin.handleNewToken("")`).
     *
     * @see PushNotificationHandler.clearTrackedToken
     */
    override suspend fun clearTrackedToken() {
        runCatching {
            logger.d("Clearing tracked push token")
            // Storage is cleared before the handler call, so the flag is false even if the handler
            // then throws.
            pushTokenStorage.clearTokenTracking()
            pushNotificationHandler.clearTrackedToken()
            logger.d("Push token cleared successfully")
        }.onFailure { error ->
            logger.e("Failed to clear token tracking: ${error.message}")
        }
    }

    /**
     * Gets the current push token and syncs it to Bloomreach.
     *
     * - Fetches current token from the push token provider
     * - Sends it to Bloomreach
     * - Marks as tracked
     *
     * @return Result.success if tracking succeeded, Result.failure if any step failed
     */
    override suspend fun trackCurrentNotificationToken(): Result<Unit> = runCatching {
        // Any step that throws skips the rest, so the token is not marked tracked.
        val currentToken = checkNotNull(pushTokenProvider.getCurrentToken()) { "No push token available" }
        pushNotificationHandler.handleNewToken(currentToken)
        pushTokenStorage.setTokenTracked(true)
    }.onFailure { error ->
        logger.e("Failed to track push token: ${error.message}")
    }

    /**
     * Checks if push token has been tracked for the current user context.
     *
     * Returns:
     * - `true` if token is currently tracked (no re-export needed)
     * - `false` if token needs re-export, or if reading the state failed
     *
     * Use this to determine if [trackCurrentNotificationToken] needs to be called.
     *
     * @return `true` if token is tracked, `false` if re-export needed
     */
    override suspend fun hasTrackedToken(): Boolean {
        // Read errors map to false, so callers err toward re-exporting the token.
        return runCatching {
            pushTokenStorage.hasTrackedToken.first()
        }.getOrDefault(false)
    }
}
