/*
 * Wraps query parameters as a string map, with a shared instance that holds no entries.
 */
package com.alviren.mclaren.domain.web.model

data class WebAppQueryParams(
    val value: Map<String, String>,
) {
    fun isEmpty(): Boolean = value.isEmpty()

    companion object {
        val empty = WebAppQueryParams(mapOf())
    }
}
