/*
 * Defines the four kinds of entry a commentary feed can hold: text cards, image galleries, single
 * media and embedded experiences. Every kind shares an id and a publish time kept both as a String
 * and as a Long.
 */
package com.alviren.mclaren.domain.commentary.model

import com.alviren.mclaren.domain.common.model.Image

import kotlinx.collections.immutable.ImmutableList

sealed interface CommentaryItem {

    val id: String

    val publishedAt: String

    /**
     * Numeric publish time next to the String form, so items can be compared by number.
     */
    val originalPublishedAt: Long

    /**
     * The image URL, title and description may all be null, while the icon type and card type are
     * always set.
     */
    data class Commentary(
        override val id: String,
        override val publishedAt: String,
        override val originalPublishedAt: Long,
        val iconType: CommentaryIconType,
        val imageUrl: String?,
        val title: String?,
        val description: String?,
        val cardType: LiveCommentaryCardType,
    ) : CommentaryItem

    /**
     * Its aspectRatio may be null, unlike in Media, where it is required.
     */
    data class ImageGallery(
        override val id: String,
        override val publishedAt: String,
        override val originalPublishedAt: Long,
        val images: ImmutableList<Image>,
        val title: String?,
        val subTitle: String?,
        val aspectRatio: String?,
    ) : CommentaryItem

    /**
     * The image URL and aspect ratio are required, while title, subtitle and alt text may be null.
     */
    data class Media(
        override val id: String,
        override val publishedAt: String,
        override val originalPublishedAt: Long,
        val title: String?,
        val subtitle: String?,
        val imageUrl: String,
        val imageAlt: String?,
        val aspectRatio: String,
    ) : CommentaryItem

    /**
     * Holds no display fields, only an eventId and projectId beside the shared ones.
     */
    data class EmbeddableExperience(
        override val id: String,
        override val publishedAt: String,
        override val originalPublishedAt: Long,
        val eventId: String,
        val projectId: String,
    ) : CommentaryItem

}
