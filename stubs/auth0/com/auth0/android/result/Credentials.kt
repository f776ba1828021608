// Stand-in for the Auth0 Android SDK 3.x (not served here): the tokens of a signed-in user.
package com.auth0.android.result

import com.auth0.android.authentication.LocalJwt
import java.util.Date

/**
 * [expiresAt] is when the access token stops being accepted. [user] is read from [idToken] on
 * every access.
 */
data class Credentials(
    val idToken: String,
    val accessToken: String,
    val type: String,
    val refreshToken: String?,
    val expiresAt: Date,
    val scope: String?,
) {
    val user: UserProfile
        get() {
            val claims = LocalJwt.claims(idToken)
            return UserProfile(
                id = claims["sub"] as? String,
                email = claims["email"] as? String,
                givenName = claims["given_name"] as? String,
                extraInfo = claims - setOf("sub", "email", "given_name"),
            )
        }
}
