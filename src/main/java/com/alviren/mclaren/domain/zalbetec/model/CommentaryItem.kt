/*
 * Models the kinds of entries in a commentary stream: each has an id and a publish time, plus its
 * own fields for text, images or an embedded poll.
 */
package com.alviren.mclaren.domain.zalbetec.model

import kotlinx.collections.immutable.ImmutableList

sealed interface CommentaryItem {

    val id: String
    val publishedAt: Long

    /**
     * Only the description is required; icon, image and background colour may each be null.
     */
    data class Commentary(
        override val id: String,
        override val publishedAt: Long,
        val icon: String?,
        val imageUrl: String?,
        val description: String,
        val backgroundColorHex: String?,
    ) : CommentaryItem

    data class ImageGallery(
        override val id: String,
        override val publishedAt: Long,
        val images: ImmutableList<String>,
        val caption: String?,
    ) : CommentaryItem

    data class PollEmbed(
        override val id: String,
        override val publishedAt: Long,
        val embedId: String,
        val title: String?,
    ) : CommentaryItem
}
