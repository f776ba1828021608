/*
 * Holds an access token and an optional, nullable refresh token.
 */
package com.alviren.mclaren.data.apis.auth.token

data class Token(
    val accessToken: String,
    val refreshToken: String?
)
