/*
 * Supplies Ktor BearerTokens from an AuthTokenManager as a suspend function object, with the
 * variant choosing between reading the current token and forcing a refresh.
 */
package app.network.client

import com.alviren.mclaren.data.apis.auth.token.AuthTokenManager
import io.ktor.client.plugins.auth.providers.BearerTokens

class BearerTokenLoader(
    private val tokenManager: AuthTokenManager,
    private val variant: Int
): suspend () -> BearerTokens {
    override suspend fun invoke(): BearerTokens {
        // Variants 0, 2 and 4 load the current token; all others force a refresh
        val result = when (variant) {
            0, 2, 4 -> tokenManager.getValidAccessToken().getOrNull()
            else -> tokenManager.refreshToken().getOrNull()
        }
        // When getOrNull returns null, both tokens fall back to empty strings instead of throwing.
        return BearerTokens(
            accessToken = result?.accessToken.orEmpty(),
            refreshToken = result?.refreshToken.orEmpty()
        )
    }
}
