// Stand-in for the Auth0 Android SDK 3.x (not served here): the user profile read from an ID token.
package com.auth0.android.result

/**
 * [extraInfo] holds every other claim of the ID token as a plain value, e.g. "tier" to "free".
 */
class UserProfile(
    val id: String?,
    val email: String?,
    val givenName: String?,
    val extraInfo: Map<String, Any>,
)
