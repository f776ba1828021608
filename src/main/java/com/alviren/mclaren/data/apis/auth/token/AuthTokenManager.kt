package com.alviren.mclaren.data.apis.auth.token

import io.ktor.client.plugins.auth.providers.BearerTokens

/**
 * Both calls report failure inside Result instead of throwing.
 */
interface AuthTokenManager {
    fun getValidAccessToken(): Result<Token>

    fun refreshToken(): Result<Token>

    /**
     * The current tokens for an HTTP client's bearer auth, or null when there are none.
     */
    suspend fun getBearerTokens(): BearerTokens?

    /**
     * Renewed tokens for an HTTP client's bearer auth, or null when renewing failed.
     */
    suspend fun refreshBearerTokens(): BearerTokens?
}
