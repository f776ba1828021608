/*
 * Closed set of five partner tiers, used as grouping keys by PartnerGridAttributes.
 */
package com.alviren.mclaren.domain.feed.model

/**
 * Because the interface is sealed, a when over PartnerTier can cover every tier without an else
 * branch.
 */
sealed interface PartnerTier {
    data object Tier0 : PartnerTier
    data object Tier1 : PartnerTier
    data object Tier2 : PartnerTier
    data object Tier3 : PartnerTier
    data object Tier4 : PartnerTier
}
