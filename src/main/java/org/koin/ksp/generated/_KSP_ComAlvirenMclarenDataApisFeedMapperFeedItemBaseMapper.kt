/*
 * Records FeedItemBaseMapper as a feed network module definition; the upgrade banner, video and
 * web experience card mappers list it as a dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [FeedItemBaseMapper]
 *
 * @see FeedItemBaseMapper
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "attributesLinksMapper:com.alviren.mclaren.data.apis.feed.mapper.AttributesLinksMapper",
    "tierMapper:com.alviren.mclaren.data.common.mapper.TierMapper"
    ]
)
/**
 * It needs AttributesLinksMapper and TierMapper, and UpgradeBannerCardItemMapper also takes
 * TierMapper directly.
 */
class _KSP_ComAlvirenMclarenDataApisFeedMapperFeedItemBaseMapper
