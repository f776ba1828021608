/*
 * Checks one feed item against a user's tier: items whose rule is NONE always pass, and others
 * pass only when the tier is in the item's list; otherwise the result carries the rule to enforce.
 */
package com.alviren.mclaren.domain.feed.gating

import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import org.koin.core.annotation.Factory

@Factory
class GatedContentChecker() {

    fun check(feedItem: FeedItem, userTier: Tier): GatedContentResult {
        val rule = feedItem.getGatingRule()
        if (rule == ContentGatingRule.NONE) return GatedContentResult.Allowed
        val allowedTiers = feedItem.tiers
        return if (userTier in allowedTiers) {
            GatedContentResult.Allowed
        } else {
            GatedContentResult.Gated(rule)
        }
    }
}
