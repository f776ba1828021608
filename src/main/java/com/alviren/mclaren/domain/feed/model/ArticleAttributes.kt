/*
 * Article card data: a title, an optional subtitle, optional likes, an image with its style, and
 * liked, which defaults to false.
 */
package com.alviren.mclaren.domain.feed.model

data class ArticleAttributes(
    override val title: String,
    override val subtitle: String?,
    val imageUrl: String,
    override val likes: String?,
    override val liked: Boolean = false,
    val imageStyle: ImageStyle
) : FeedItemAttributes, EngageableAttributes, SubtitledAttributes
