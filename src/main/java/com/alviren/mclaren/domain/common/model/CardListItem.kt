/*
 * Holds one card's display text, an optional image id beside a required image URL, and an optional
 * link.
 */
package com.alviren.mclaren.domain.common.model

data class CardListItem(
    val title: String,
    val description: String,
    val imageId: Int? = null,
    val imageUrl: String,
    val header: String?,
    val isSprint: Boolean,
    val linkUrl: String? = null
)
