/*
 * Records PositionOrderHelper in the feed network module, with no bindings and no dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * StandingsDriverMapper and StandingsTeamMapper both name this type under positionHelper.
 */
@MetaDefinition(
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.standings.PositionOrderHelper"
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsStandingsPositionOrderHelper
