/*
 * Records DriverProfileCarouselItemMapper without binds. It is built from a driver mapper and a
 * logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Only DriverProfileCarouselCardMapper lists this class among the definitions shown.
 */
@MetaDefinition(
    dependencies = [
        "driverMapper:com.alviren.mclaren.data.apis.feed.mapper.DriverMapper", "logger:com.alviren.mclaren.domain.logger.Logger",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.DriverProfileCarouselItemMapper",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsDriverProfileCarouselItemMapper
