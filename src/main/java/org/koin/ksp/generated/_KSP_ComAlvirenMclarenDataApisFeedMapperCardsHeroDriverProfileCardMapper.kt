/*
 * Records HeroDriverProfileCardMapper as an ActivityItemMapper built from a driver mapper and the
 * feed item base mapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * DriverMapper is shared with DriverProfileCarouselItemMapper, so a change to its type affects
 * both definitions.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"],
    dependencies = [
        "driverMapper:com.alviren.mclaren.data.apis.feed.mapper.DriverMapper", "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.HeroDriverProfileCardMapper",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsHeroDriverProfileCardMapper
