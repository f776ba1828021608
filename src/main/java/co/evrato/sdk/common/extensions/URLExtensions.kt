package co.evrato.sdk.common.extensions

import android.util.Log

import java.net.URL

/**
 * Object that contains extension functions for URL.
 */
internal object URLExtensions {
    /**
     * These keys are reserved: appendQuerySafely refuses any pair whose key exactly equals one of
     * them, with case counting.
     */
    private const val _headerAndFooter = "micHideHeaderAndFooter"
    private const val _bridgeId = "micBridgeId"
    private const val _event = "e"
    private const val _host = "h"
    private const val _project = "p"

    /**
     * Appends a query parameter to the current URL.
     *
     * @param query The query parameter to append as a `Pair<String, Any>`.
     * @return A new [URL] with the appended query parameter.
     */
    fun URL.appendQuery(query: Pair<String, Any>): URL {
        // Key and value are inserted as given, with no URL encoding, and the value is rendered
        // through its toString.
        val forcedQuery = "${query.first}=${query.second}"

        return if (this.query.isNullOrEmpty()) {
            URL("${this}?$forcedQuery")
        } else {
            URL("${this}&$forcedQuery")
        }
    }

    /**
     * Safely appends a query parameter to the current URL, ensuring that reserved keywords
     * are ignored.
     *
     * @param query The query parameter to append as a `Pair<String, Any>`.
     * @return A new [URL] with the appended query parameter, or the current URL if the query
     * is not permitted.
     */
    fun URL.appendQuerySafely(query: Pair<String, Any>): URL {
        // List of reserved query keywords.
        val reservedKeywords = listOf(_headerAndFooter, _bridgeId, _event, _host, _project)

        // Check if the query key is reserved.
        return if (reservedKeywords.contains(query.first)) {
            // A reserved key is logged and dropped instead of thrown, so the caller always gets a
            // URL back.
            Log.e("Evrato SDK", "Parameter ${query.first} ignored as it matches reserved words")
            this // Return the current URL without modification.
        } else {
            val forcedQuery = "${query.first}=${query.second}"

            if (this.query.isNullOrEmpty()) {
                URL("${this}?$forcedQuery")
            } else {
                URL("${this}&$forcedQuery")
            }
        }
    }
}
