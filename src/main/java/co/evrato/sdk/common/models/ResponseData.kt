/*
 * Wraps a decoded string-keyed map. get returns an empty string when a key is missing or maps to
 * null.
 */
package co.evrato.sdk.common.models

data class ResponseData constructor(val data: Map<String, Any?>) {

    fun get(key: String): Any {
        return data?.get(key)?.let {
            return it
        } ?: ""
    }
}
