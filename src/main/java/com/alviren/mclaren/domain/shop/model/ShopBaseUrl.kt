/*
 * Wraps a base URL string as an inline value class without validation.
 */
package com.alviren.mclaren.domain.shop.model

@JvmInline
value class ShopBaseUrl(val value: String)
