/*
 * Holds the fields shared by feed items; the required tier defaults to the viewer's current tier
 * when a caller leaves it out.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Tier
import kotlinx.collections.immutable.ImmutableList

data class FeedItemBase(
    val id: String,
    val publishedAt: String,
    val sponsor: Sponsor?,
    val tiers: ImmutableList<Tier>,
    val currentUserTier: Tier,
    val requiredTierToAccessContent: Tier = currentUserTier,
    // optional attributes links for content
    val attributeLinks: AttributesLinks? = null,
)
