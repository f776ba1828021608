// Stand-in for the Auth0 Android SDK 3.x (not served here): the result callback of every request.
package com.auth0.android.callback

/**
 * Receives the outcome of a request: exactly one of the two methods is called, once.
 */
interface Callback<T, U : Exception> {
    fun onSuccess(result: T)

    fun onFailure(error: U)
}
