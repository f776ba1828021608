/*
 * URL string helpers that check for an absolute http(s) URL and cut such a URL down to its path
 * and query.
 */
package com.alviren.mclaren.data.networking.extensions

import java.net.URI
import java.net.URISyntaxException

fun String?.isValidUrl(): Boolean {
    if (this.isNullOrBlank()) return false
    return try {
        val uri = URI(this)
        (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrBlank()
    } catch (e: URISyntaxException) {
        false
    }
}

fun String.toRelativePath(): String {
    var cleanedPath = this
    if (cleanedPath.startsWith("http://") || cleanedPath.startsWith("https://")) {
        try {
            val uri = URI(cleanedPath)
            val pathAndQuery = buildString {
                append(uri.rawPath ?: "")
                if (uri.rawQuery != null) {
                    append("?")
                    append(uri.rawQuery)
                }
            }
            cleanedPath = pathAndQuery.replace("backend", "")
        } catch (e: URISyntaxException) {
            // If URI parsing fails, return as is
        }
    }
    return cleanedPath
}
