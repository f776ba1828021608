/*
 * Attributes for a driver quote with its attribution that users can like. The like count may be
 * null, and liked defaults to false.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Attribution

data class DriverQuoteAttributes(
    val quote: String,
    override val likes: String?,
    override val liked: Boolean = false,
    val attribution: Attribution
) : FeedItemAttributes, EngageableAttributes
