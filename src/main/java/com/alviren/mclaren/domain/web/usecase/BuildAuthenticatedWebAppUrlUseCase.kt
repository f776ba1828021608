package com.alviren.mclaren.domain.web.usecase

import com.alviren.mclaren.domain.auth.usecase.BuildAuthenticatedUrlUseCase
import com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.web.model.WebAppBaseUrl
import com.alviren.mclaren.domain.web.model.WebAppBasicAuthCredentials
import com.alviren.mclaren.domain.web.model.WebAppQueryParams
import org.koin.core.annotation.Single

/**
 * Use case that builds the authenticated URL for the web app.
 * It retrieves a session exchange token and then delegates to [BuildAuthenticatedUrlUseCase]
 * with the base URL, basic auth credentials and query parameters.
 */
@Single
class BuildAuthenticatedWebAppUrlUseCase(
    private val buildAuthenticatedUrlUseCase: BuildAuthenticatedUrlUseCase,
    private val getSessionExchangeTokenUseCase: GetSessionExchangeTokenUseCase,
    private val webAppBaseUrl: WebAppBaseUrl,
    private val webAppBasicAuthCredentials: WebAppBasicAuthCredentials,
    private val logger: Logger
) {

    /**
     * Builds the authenticated URL, fetching a session exchange token automatically.
     *
     * @param pathSegment URL path appended to the base URL
     * @param queryParams Extra query parameters (session_transfer_token is added internally)
     * @return [Result] with the URL on success or an exception on failure
     */
    suspend operator fun invoke(
        pathSegment: String,
        queryParams: WebAppQueryParams = WebAppQueryParams.empty
    ): Result<String> {
        // A new session exchange token is fetched on every call; nothing is cached here.
        val tokenResult = getSessionExchangeTokenUseCase()

        // The non-local return exits invoke on failure, so no URL is built and the token error
        // reaches the caller unchanged.
        val token = tokenResult.getOrElse { exception ->
            logger.e("Failed to get session exchange token: ${exception.message}")
            return Result.failure(exception)
        }

        // Map plus lets the right-hand entry win, so a caller-supplied session_transfer_token is
        // always replaced by the freshly fetched token.
        val finalQueryParams = queryParams.value + mapOf(
            "session_transfer_token" to token
        )

        // The basic auth credentials are passed separately from the query parameters.
        val authenticatedUrl = buildAuthenticatedUrlUseCase(
            baseUrl = webAppBaseUrl.value,
            pathSegment = pathSegment,
            queryParams = finalQueryParams,
            username = webAppBasicAuthCredentials.username,
            password = webAppBasicAuthCredentials.password
        )

        logger.d("✅ Authenticated Web App URL built for path: $pathSegment")
        return Result.success(authenticatedUrl)
    }
}
