// Stand-in for the Auth0 Android SDK 3.x (not served here): web sign-in and sign-out, run against the local authorization server instead of a browser.
package com.auth0.android.provider

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.LocalAuthorizationServer
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials

/**
 * With no browser on this machine, [login] signs in the machine's user directly and [logout] ends
 * that session; both report to their callback before start returns.
 */
object WebAuthProvider {

    @JvmStatic
    fun login(account: Auth0): Builder = Builder(account)

    @JvmStatic
    fun logout(account: Auth0): LogoutBuilder = LogoutBuilder(account)

    class Builder internal constructor(private val account: Auth0) {
        private var scope: String = DEFAULT_SCOPE
        private var audience: String? = null

        /**
         * The scheme only shapes the browser's callback URL, which this flow has none of.
         */
        fun withScheme(scheme: String): Builder = this

        fun withScope(scope: String): Builder = apply { this.scope = scope }

        fun withAudience(audience: String): Builder = apply { this.audience = audience }

        /**
         * Extra authorize parameters such as screen_hint only pick the page the browser would
         * show; signing in the machine's user needs no page.
         */
        fun withParameters(parameters: Map<String, Any?>): Builder = this

        fun start(context: Context, callback: Callback<Credentials, AuthenticationException>) {
            val credentials = try {
                LocalAuthorizationServer.authorize(account, scope, audience)
            } catch (error: AuthenticationException) {
                callback.onFailure(error)
                return
            }
            callback.onSuccess(credentials)
        }
    }

    class LogoutBuilder internal constructor(private val account: Auth0) {

        /**
         * The scheme only shapes the browser's return URL, which this flow has none of.
         */
        fun withScheme(scheme: String): LogoutBuilder = this

        fun start(context: Context, callback: Callback<Void?, AuthenticationException>) {
            LocalAuthorizationServer.endSession(account)
            callback.onSuccess(null)
        }
    }

    private const val DEFAULT_SCOPE = "openid profile email"
}
