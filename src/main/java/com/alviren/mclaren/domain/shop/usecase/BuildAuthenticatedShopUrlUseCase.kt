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
 * Use case to build a shop URL authenticated with both a session transfer token and basic auth.
 * - Session Token: passed via the session_transfer_token query parameter
 * - Basic Auth: the shop basic auth credentials
 *
 * If session transfer token retrieval fails, returns a failure result.
 */
@Single
class BuildAuthenticatedShopUrlUseCase(
    private val buildAuthenticatedUrlUseCase: BuildAuthenticatedUrlUseCase,
    private val getSessionExchangeTokenUseCase: GetSessionExchangeTokenUseCase,
    private val shopBaseUrl: ShopBaseUrl,
    private val shopBasicAuthCredentials: ShopBasicAuthCredentials,
    private val logger: Logger
) {
    /**
     * Builds a shop URL authenticated with both session token and basic auth.
     *
     * @param page The shop page to navigate to
     * @param queryParams Additional query parameters
     * @return Result containing the authenticated URL, or failure if session transfer token retrieval fails
     */
    suspend operator fun invoke(
        page: ShopPage,
        queryParams: ShopQueryParams = ShopQueryParams.Empty
    ): Result<String> {
        // There is no fallback here. A token failure returns that error and no URL is built. On
        // success, a caller-supplied session_transfer_token is replaced, because the right-hand
        // map wins in plus.
        val sessionTransferToken = getSessionExchangeTokenUseCase().getOrElse { error ->
            logger.e("Failed to get session exchange token: ${error.message}")
            // This non-local return exits invoke from inside the getOrElse lambda, so the token is
            // only read on success.
            return Result.failure(error)
        }

        // Add session transfer token to query params
        val fullQueryParams = queryParams.value + mapOf(
            "session_transfer_token" to sessionTransferToken
        )

        // Build URL with both basic auth and session token
        val url = buildAuthenticatedUrlUseCase(
            baseUrl = shopBaseUrl.value,
            pathSegment = page.path,
            queryParams = fullQueryParams,
            username = shopBasicAuthCredentials.username,
            password = shopBasicAuthCredentials.password
        )

        // Only the path is logged, not the token or credentials passed above.
        logger.d("Authenticated Shop URL built for path: ${page.path}")

        return Result.success(url)
    }
}
