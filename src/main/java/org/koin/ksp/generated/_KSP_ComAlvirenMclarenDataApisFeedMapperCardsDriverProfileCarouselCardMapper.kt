/*
 * Records DriverProfileCarouselCardMapper as an ActivityItemMapper that combines a per-item
 * carousel mapper with the feed item base mapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The item mapper it needs has no binds, so it is resolved by its own class
 * DriverProfileCarouselItemMapper.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"],
    dependencies = [
        "driverProfileCarouselItemMapper:com.alviren.mclaren.data.apis.feed.mapper.cards.DriverProfileCarouselItemMapper", "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.DriverProfileCarouselCardMapper",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsDriverProfileCarouselCardMapper
