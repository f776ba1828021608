// Stand-in for the Auth0 Android SDK 3.x (not served here): the Authentication API client (session transfer exchange).
package com.auth0.android.authentication

import com.auth0.android.Auth0
import com.auth0.android.callback.Callback
import com.auth0.android.request.Request
import com.auth0.android.result.SSOCredentials

/**
 * Calls the authorization server of [auth0]'s domain.
 */
class AuthenticationAPIClient(private val auth0: Auth0) {

    /**
     * Exchanges a refresh token for a session transfer token that hands the signed-in session to
     * a web page. An unknown or revoked refresh token fails with an invalid refresh token error.
     */
    fun ssoExchange(refreshToken: String): Request<SSOCredentials, AuthenticationException> =
        object : Request<SSOCredentials, AuthenticationException> {
            // Runs at once on the caller's thread and calls back before returning, whereas the
            // SDK's start works in the background.
            override fun start(callback: Callback<SSOCredentials, AuthenticationException>) {
                val result = try {
                    LocalAuthorizationServer.exchangeForSessionTransferToken(auth0, refreshToken)
                } catch (error: AuthenticationException) {
                    callback.onFailure(error)
                    return
                }
                callback.onSuccess(result)
            }
        }
}
