package com.alviren.mclaren.web.launcher

import java.net.URI
import java.net.URLEncoder

fun URI.buildUrl(pathSegment: String, queryParams: Map<String, String>): String {
    // Example: base path "/api/" and segment "v1/" give "/api/v1". If both are empty the result is
    // "/".
    val path = listOf(this.path, pathSegment)
        .map { it.trim('/') }
        .filter { it.isNotEmpty() }
        .joinToString("/")
        .let { "/$it" }

    val query = queryParams.entries.joinToString("&") { (key, value) ->
        "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
    }

    // An empty query is passed as null, so no trailing "?" is added.
    return URI(scheme, authority, path, query.ifEmpty { null }, null).toString()
}
