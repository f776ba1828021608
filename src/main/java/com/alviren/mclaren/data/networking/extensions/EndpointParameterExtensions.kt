/*
 * Helpers that fill query parameters from a map and substitute path placeholders.
 */
package com.alviren.mclaren.data.networking.extensions

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

fun HttpRequestBuilder.parameters(parameters: Map<String, Any?>) {
    // Null values are skipped, so their keys never appear in the query.
    parameters.forEach { (key, value) ->
        if (value != null) parameter(key, value)
    }
}

fun String.replacePlaceholders(params: Map<String, String>): String {
    // For example, "users/{id}" with id=7 gives "users/7"; placeholders with no entry stay as they
    // are.
    return params.entries.fold(this) { acc, (key, value) ->
        acc.replace("{$key}", value)
    }
}
