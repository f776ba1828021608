/*
 * Wraps Auth0's callback-based SecureCredentialsManager as blocking calls that return
 * Result<Token>, and adapts those results to Ktor BearerTokens. Both public token methods go
 * through fetchCredentials, which turns the callback into a CompletableFuture and waits up to five
 * seconds for it. They differ only in the forceRefresh flag. Each outcome is logged, and the
 * bearer methods turn any failure into null.
 */
package com.alviren.mclaren.data.apis.auth.token

import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.alviren.mclaren.domain.logger.Logger
import io.ktor.client.plugins.auth.providers.BearerTokens
import org.koin.core.annotation.Single
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@Single
class AuthTokenManagerImpl(
    private val credentialsManager: SecureCredentialsManager,
    private val logger: Logger
) : AuthTokenManager {

    /**
     * Passes a minTtl of 300 seconds, so the credentials manager is asked for tokens still valid
     * for at least that long. The refresh token may be null in the returned Token.
     */
    override fun getValidAccessToken(): Result<Token> {
        logger.d("Getting valid access token")
        return fetchCredentials(forceRefresh = false)
            .map {
                logger.d("Successfully retrieved valid access token")
                Token(it.accessToken, it.refreshToken)
            }.onFailure {
                logger.e("Failed to get valid access token: ${it.message}", it)
            }
    }

    /**
     * Same path with forceRefresh=true, so new tokens are requested even while the current ones
     * are still valid.
     */
    override fun refreshToken(): Result<Token> {
        logger.d("Force refreshing token")
        return fetchCredentials(forceRefresh = true)
            .map {
                logger.d("Successfully refreshed token")
                Token(it.accessToken, it.refreshToken)
            }.onFailure {
                logger.e("Failed to refresh token: ${it.message}", it)
            }
    }

    /**
     * Any failure, including a timeout, gives null here, so the HTTP client sees no tokens instead
     * of an exception.
     */
    override suspend fun getBearerTokens(): BearerTokens? =
        getValidAccessToken().getOrNull()?.let { BearerTokens(it.accessToken, it.refreshToken) }

    override suspend fun refreshBearerTokens(): BearerTokens? =
        refreshToken().getOrNull()?.let { BearerTokens(it.accessToken, it.refreshToken) }

    /**
     * runCatching turns a thrown error into Result.failure. That covers a callback failure, which
     * future.get rethrows wrapped in ExecutionException, and a TimeoutException.
     */
    private fun fetchCredentials(forceRefresh: Boolean): Result<Credentials> {
        return runCatching {
            logger.d("Fetching credentials from Auth0 (minTtl: ${RENEW_BEFORE_SECONDS}s, forceRefresh: $forceRefresh)")
            // The future is completed once, by whichever callback fires. The future.get call below
            // blocks on it.
            val future = CompletableFuture<Credentials>()
            val callback = object : Callback<Credentials, CredentialsManagerException> {
                override fun onSuccess(result: Credentials) {
                    logger.d("Auth0 credentials callback: Success")
                    future.complete(result)
                }

                override fun onFailure(error: CredentialsManagerException) {
                    logger.d("Auth0 credentials callback: Failure - ${error.message}")
                    future.completeExceptionally(error)
                }
            }

            if (forceRefresh) {
                // Force a refresh from the IdP by passing null scope, the usual minTTL,
                // empty parameters/headers and forceRefresh=true.
                logger.d("Calling Auth0 getCredentials with force refresh")
                credentialsManager.getCredentials(
                    null,
                    RENEW_BEFORE_SECONDS,
                    emptyMap(),
                    emptyMap(),
                    true,
                    callback
                )
            } else {
                // Normal: let the credential manager validate/refresh if needed
                logger.d("Calling Auth0 getCredentials with minTtl validation")
                credentialsManager.getCredentials(null, RENEW_BEFORE_SECONDS, callback)
            }

            logger.d("Waiting for Auth0 response (timeout: ${CREDENTIALS_TIMEOUT_SECONDS}s)")
            // Blocks the calling thread for up to 5 seconds. If neither callback fires in time,
            // the TimeoutException becomes the failure result.
            val result = future.get(CREDENTIALS_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            logger.d("Auth0 credentials retrieved successfully")
            result
        }
    }

    companion object {
        /**
         * 300 seconds is five minutes of remaining validity, passed as minTtl on both paths.
         */
        private const val RENEW_BEFORE_SECONDS = 300
        private const val CREDENTIALS_TIMEOUT_SECONDS = 5L
    }
}
