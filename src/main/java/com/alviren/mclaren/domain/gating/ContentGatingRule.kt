package com.alviren.mclaren.domain.gating

import com.alviren.mclaren.domain.common.model.Tier

/**
 * BLOCK_AT_ENTRY blocks opening the content, BLOCK_ENTRY_COMPONENT blocks only its entry component,
 * NONE leaves it ungated.
 */
enum class ContentGatingRule {
    NONE,
    BLOCK_AT_ENTRY,
    BLOCK_ENTRY_COMPONENT,
}

/**
 * Returns the user's own tier if listed; anonymous users get FREE when listed, else PAID.
 */
fun List<Tier>.findRequiredTierToAccessContent(userTier: Tier): Tier = when {
    contains(userTier) -> userTier
    userTier == Tier.ANONYMOUS && contains(Tier.FREE) -> Tier.FREE
    userTier == Tier.FREE -> Tier.PAID
    else -> Tier.PAID
}
