/*
 * Wraps a string map of query parameters, exposing emptiness checks and a shared Empty instance.
 */
package com.alviren.mclaren.domain.shop.model

@JvmInline
value class ShopQueryParams(val value: Map<String, String>) {
    fun isEmpty(): Boolean = value.isEmpty()

    fun isNotEmpty(): Boolean = value.isNotEmpty()

    companion object {
        val Empty: ShopQueryParams = ShopQueryParams(emptyMap())
    }
}
