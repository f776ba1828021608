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

    // The encoded query is appended after the URI is built; an empty query adds no trailing "?".
    val base = URI(scheme, authority, path, null, null).toString()
    return if (query.isEmpty()) base else "$base?$query"
}
