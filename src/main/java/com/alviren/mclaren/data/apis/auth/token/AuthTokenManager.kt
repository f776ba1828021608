package com.alviren.mclaren.data.apis.auth.token

/**
 * Both calls report failure inside Result instead of throwing.
 */
interface AuthTokenManager {
    fun getValidAccessToken(): Result<Token>

    fun refreshToken(): Result<Token>
}
