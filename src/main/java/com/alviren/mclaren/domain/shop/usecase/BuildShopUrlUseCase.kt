package com.alviren.mclaren.domain.shop.usecase

import com.alviren.mclaren.domain.auth.usecase.BuildAuthenticatedUrlUseCase
import com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.shop.model.ShopBaseUrl
import com.alviren.mclaren.domain.shop.model.ShopBasicAuthCredentials
import com.alviren.mclaren.domain.shop.model.ShopPage
import com.alviren.mclaren.domain.shop.model.ShopQueryParams
import org.koin.core.annotation.Single

/**
 * Use case to build a shop URL with basic auth, plus a session transfer token
 * (`session_transfer_token` query param) when the user is logged in.
 *
 * If session-token retrieval fails, falls back to basic auth only.
 */
@Single
class BuildShopUrlUseCase(
    private val buildAuthenticatedUrlUseCase: BuildAuthenticatedUrlUseCase,
    private val getSessionExchangeTokenUseCase: GetSessionExchangeTokenUseCase,
    private val shopBaseUrl: ShopBaseUrl,
    private val shopBasicAuthCredentials: ShopBasicAuthCredentials,
    private val logger: Logger
) {

    /**
     * isLoggedIn has no default and comes after the defaulted queryParams, so a call that skips
     * queryParams must name isLoggedIn. Every branch ends in Result.success, because a token error
     * degrades to basic auth instead of failing.
     */
    suspend operator fun invoke(
        page: ShopPage,
        queryParams: ShopQueryParams = ShopQueryParams.Empty,
        isLoggedIn: Boolean
    ): Result<String> {
        return if (isLoggedIn) {
            buildAuthenticatedUrl(page, queryParams)
        } else {
            // When not logged in, the session token is never fetched.
            buildBasicAuthUrl(page, queryParams)
        }
    }

    /**
     * Builds the full shop URL — basic auth + session transfer token.
     */
    private suspend fun buildAuthenticatedUrl(
        page: ShopPage,
        queryParams: ShopQueryParams
    ): Result<String> {
        // The returns inside both fold lambdas exit the function directly, and the value of fold
        // itself is unused. A caller-supplied session_transfer_token is overwritten by the fetched
        // one, since the right-hand map wins.
        getSessionExchangeTokenUseCase().fold(
            onSuccess = { sessionTransferToken ->
                val fullQueryParams = queryParams.value + mapOf(
                    "session_transfer_token" to sessionTransferToken
                )

                val url = buildAuthenticatedUrlUseCase(
                    baseUrl = shopBaseUrl.value,
                    pathSegment = page.path,
                    queryParams = fullQueryParams,
                    username = shopBasicAuthCredentials.username,
                    password = shopBasicAuthCredentials.password
                )

                logger.d("Shop URL with basic auth + session token built for path: ${page.path}")
                return Result.success(url)
            },
            onFailure = { error ->
                logger.e("Failed to get session exchange token: ${error.message}. Falling back to basic auth only.")
                return buildBasicAuthUrl(page, queryParams)
            }
        )
    }

    /**
     * Builds a shop URL with basic auth only — used when the user is not logged in
     * or the session token cannot be retrieved.
     */
    private fun buildBasicAuthUrl(
        page: ShopPage,
        queryParams: ShopQueryParams
    ): Result<String> {
        // Caller params pass through unchanged. No token is added, but one supplied by the caller
        // is kept.
        val url = buildAuthenticatedUrlUseCase(
            baseUrl = shopBaseUrl.value,
            pathSegment = page.path,
            queryParams = queryParams.value,
            username = shopBasicAuthCredentials.username,
            password = shopBasicAuthCredentials.password
        )

        // Only the path is logged, not the credentials.
        logger.d("Shop URL with basic auth only built for path: ${page.path}")

        return Result.success(url)
    }
}
