// Stand-in for the Auth0 Android SDK 3.x (not served here): the error of a credentials manager.
package com.auth0.android.authentication.storage

/**
 * No credentials stored, or stored credentials that could not be renewed ([cause] then holds the
 * authorization server's answer).
 */
class CredentialsManagerException(
    message: String,
    cause: Throwable? = null,
) : RuntimeException(message, cause)
