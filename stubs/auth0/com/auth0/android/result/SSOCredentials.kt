// Stand-in for the Auth0 Android SDK 3.x (not served here): the answer of a session transfer exchange.
package com.auth0.android.result

/**
 * [refreshToken] is set only when the exchange rotated the refresh token it was given.
 */
class SSOCredentials(
    val sessionTransferToken: String,
    val refreshToken: String?,
)
