/*
 * Card data keeping raw and formatted description text; the link may be absent.
 */
package com.alviren.mclaren.domain.common.model

data class FeaturedLinkCardItem(
    val title: String,
    val originalDescription: String,
    val formattedDescription: String,
    val image: Image,
    val linkUrl: String? = null
)
