// Stand-in for the Auth0 Android SDK 3.x (not served here): a request that runs when started.
package com.auth0.android.request

import com.auth0.android.callback.Callback

/**
 * A prepared call. [start] runs it and reports to the callback before it returns.
 */
interface Request<T, U : Exception> {
    /**
     * Only start exists here; the Auth0 Request also has execute, addParameter and addHeader.
     */
    fun start(callback: Callback<T, U>)
}
