/*
 * Decides how feed content is gated: one extension maps an item's type to a gating rule, and the
 * other picks the tier a user must reach to see content limited to a list of tiers.
 */
package com.alviren.mclaren.domain.feed.gating

import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType

private val videoWrappedTypes = setOf(HeroCardWrappedType.VIDEO)
private val articleWrappedTypes = setOf(HeroCardWrappedType.ARTICLE)

/**
 * Returns the user's own tier if it is listed, otherwise the next tier up; anonymous users get
 * FREE when it is listed, else PAID. Example: for [PAID], FREE gives PAID, and PAID gives PAID
 * even though it is unlisted.
 */
fun List<Tier>.findRequiredTierToAccessContent(userTier: Tier): Tier {
    if (contains(userTier)) return userTier
    return when (userTier) {
        Tier.ANONYMOUS -> if (contains(Tier.FREE)) Tier.FREE else Tier.PAID
        Tier.FREE -> Tier.PAID
        Tier.PAID -> Tier.PAID
    }
}

/**
 * Returns the [ContentGatingRule] that applies to this [FeedItem], determined
 * by the item's type; for hero cards it depends on the wrapped content type.
 */
fun FeedItem.getGatingRule(): ContentGatingRule = when (this) {
    is FeedItem.Article,
    is FeedItem.Video,
    is FeedItem.ImageCarousel  -> ContentGatingRule.BLOCK_AT_ENTRY

    is FeedItem.CompetitionEntryCard -> ContentGatingRule.BLOCK_ENTRY_COMPONENT

    is FeedItem.HeroCard -> when {
        attributes.wrappedItemType in videoWrappedTypes   -> ContentGatingRule.BLOCK_AT_ENTRY
        attributes.wrappedItemType in articleWrappedTypes -> ContentGatingRule.BLOCK_ENTRY_COMPONENT
        else -> ContentGatingRule.NONE
    }

    else -> ContentGatingRule.NONE
}
