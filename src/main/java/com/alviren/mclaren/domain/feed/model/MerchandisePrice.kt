/*
 * Gives a price string its own type, and @JvmInline lets it stay unboxed where possible.
 */
package com.alviren.mclaren.domain.feed.model

@JvmInline
value class MerchandisePrice(val value: String)
