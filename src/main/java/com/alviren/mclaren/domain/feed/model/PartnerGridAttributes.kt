/*
 * Feed item attributes for a grid of partners grouped by tier, with a required title and an
 * optional subtitle.
 */
package com.alviren.mclaren.domain.feed.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/**
 * Each PartnerTier key maps to its list of partners, and a tier can be missing from the map
 * entirely.
 */
data class PartnerGridAttributes(
    override val title: String,
    override val subtitle: String?,
    val partners: ImmutableMap<PartnerTier, ImmutableList<Partner>>
) : FeedItemAttributes, SubtitledAttributes
