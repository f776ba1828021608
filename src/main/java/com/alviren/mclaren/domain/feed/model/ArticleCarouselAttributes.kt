/*
 * A titled carousel whose items are an immutable list of article feed items.
 */
package com.alviren.mclaren.domain.feed.model

import kotlinx.collections.immutable.ImmutableList

data class ArticleCarouselAttributes(
    override val title: String,
    val items: ImmutableList<FeedItem.Article>
) : FeedItemAttributes, TitledAttributes
