// Stand-in for the Auth0 Android SDK 3.x (not served here): the account (client id and domain) every call is made for.
package com.auth0.android

/**
 * The Auth0 application the app signs in with. Tokens are issued by and for this client id and
 * domain, so values from the app's config are used as they are.
 */
class Auth0 private constructor(
    internal val clientId: String,
    internal val domain: String,
) {
    /**
     * The issuer the stand-in puts into the tokens it signs, e.g. "https://127.0.0.1:8080/".
     */
    internal val issuer: String
        get() = "https://$domain/"

    companion object {
        /**
         * The domain is taken as given, whereas the SDK rejects a domain that is not a valid URL.
         */
        @JvmStatic
        fun getInstance(clientId: String, domain: String): Auth0 = Auth0(clientId, domain)
    }
}
