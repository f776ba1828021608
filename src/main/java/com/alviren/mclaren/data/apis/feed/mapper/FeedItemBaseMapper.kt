/*
 * Builds the shared FeedItemBase fields for a feed item from its id, publish time, sponsor and
 * attribute DTO. TierMapper turns the DTO's tiers into an immutable collection. That collection
 * and the current user's tier go to findRequiredTierToAccessContent. AttributesLinksMapper
 * converts the DTO's links.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.gating.findRequiredTierToAccessContent

import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance for each injection.
 */
@Factory
class FeedItemBaseMapper(
    private val attributesLinksMapper: AttributesLinksMapper,
    private val tierMapper: TierMapper
) {

    suspend fun create(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        currentUserTier: Tier,
    ): FeedItemBase {
        // The tiers are mapped once and used both for the required-tier lookup and for the stored
        // tiers, so the two always agree.
        val tiers = tierMapper.mapAllToImmutable(attrs.tiers)
        val requiredTier = tiers.findRequiredTierToAccessContent(currentUserTier)

        return FeedItemBase(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            tiers = tiers,
            currentUserTier = currentUserTier,
            requiredTierToAccessContent = requiredTier,
            attributeLinks = attributesLinksMapper.map(attrs.links)
        )
    }
}
