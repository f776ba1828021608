/*
 * Picks a ContentGatingRule for each kind of feed item. Articles, videos and image carousels are
 * blocked at entry, and competition entry cards block their entry component. A hero card takes its
 * rule from the type of item it wraps.
 */
package com.alviren.mclaren.domain.feed.gating

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.gating.ContentGatingRule

private val videoTypes = setOf(HeroCardWrappedType.VIDEO)

private val articleTypes = setOf(
    HeroCardWrappedType.ARTICLE,
)

fun FeedItem.getGatingRule(): ContentGatingRule = when (this) {
    is FeedItem.Article,
    is FeedItem.Video,
    is FeedItem.ImageCarousel,
    -> ContentGatingRule.BLOCK_AT_ENTRY

    is FeedItem.CompetitionEntryCard -> ContentGatingRule.BLOCK_ENTRY_COMPONENT
    is FeedItem.HeroCard -> {
        val wrappedItemType = attributes.wrappedItemType
        when {
            // A hero card wrapping VIDEO is blocked at entry, and one wrapping ARTICLE blocks its
            // entry component. Any other wrapped type gets NONE.
            videoTypes.contains(wrappedItemType) -> ContentGatingRule.BLOCK_AT_ENTRY
            articleTypes.contains(wrappedItemType) -> ContentGatingRule.BLOCK_ENTRY_COMPONENT
            else -> ContentGatingRule.NONE
        }
    }

    else -> ContentGatingRule.NONE
}
