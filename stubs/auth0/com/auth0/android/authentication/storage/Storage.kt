// Stand-in for the Auth0 Android SDK 3.x (not served here): where a credentials manager keeps its data.
package com.auth0.android.authentication.storage

/**
 * Named string values; storing null removes the name.
 */
interface Storage {
    /**
     * The Auth0 Storage also stores and retrieves Long, Int and Boolean values.
     */
    fun store(name: String, value: String?)

    fun retrieveString(name: String): String?

    fun remove(name: String)
}
