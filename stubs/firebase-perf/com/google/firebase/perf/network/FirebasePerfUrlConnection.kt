// Stand-in for Firebase Performance Monitoring's URL connection tracing (firebase-perf isn't served): the connection is
// handed back as it is, untraced.
package com.google.firebase.perf.network

/**
 * The real instrument hands back a wrapper that records the request for an HttpURLConnection or
 * HttpsURLConnection; here no wrapper is ever made.
 */
object FirebasePerfUrlConnection {
    /** The connection to use in place of [connection]: here [connection] itself. */
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
