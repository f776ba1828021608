/*
 * Decides whether a user's tier may open content under its gating rule and offered tiers,
 * returning Allowed or Gated with the rule.
 */
package com.alviren.mclaren.domain.gating

import com.alviren.mclaren.domain.common.model.Tier
import org.koin.core.annotation.Factory

@Factory
class GatedContentChecker {
    @Suppress("ReturnCount")
    fun check(
        gatingRule: ContentGatingRule,
        tiers: List<Tier>,
        userTier: Tier
    ): GatedContentResult {
        if (gatingRule == ContentGatingRule.NONE) return GatedContentResult.Allowed
        // An empty tier list means no tier restriction, so even a blocking rule allows access.
        if (tiers.isEmpty()) return GatedContentResult.Allowed
        if (tiers.contains(userTier)) return GatedContentResult.Allowed
        return GatedContentResult.Gated(gatingRule)
    }
}
