/*
 * Records StandingsDriverMapper in the feed network module with two dependencies and no extra
 * binding.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Its dependencies are DriverMapper, which SessionSummaryCardItemMapper also uses, and
 * PositionOrderHelper, which StandingsTeamMapper also uses.
 */
@MetaDefinition(
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsDriverMapper", 
    dependencies = [
    "driverMapper:com.alviren.mclaren.data.apis.feed.mapper.DriverMapper", 
    "positionHelper:com.alviren.mclaren.data.apis.feed.mapper.cards.standings.PositionOrderHelper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsStandingsStandingsDriverMapper
