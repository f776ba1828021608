/*
 * Declares an empty class whose MetaDefinition annotation records, for Koin's annotation
 * processing, that UpgradeBannerCardItemMapper is a definition in the feed network module and is
 * also bound as ActivityItemMapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [ActivityItemMapper] definition of [UpgradeBannerCardItemMapper]
 *
 * @see UpgradeBannerCardItemMapper
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"],
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.UpgradeBannerCardItemMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "tierMapper:com.alviren.mclaren.data.common.mapper.TierMapper",
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"
    ]
)
/**
 * Each dependencies entry reads parameter name, colon, type; this one needs TierMapper and
 * FeedItemBaseMapper to resolve.
 */
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsUpgradeBannerCardItemMapper
