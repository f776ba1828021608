/*
 * Records StandingsTeamMapper in the feed network module with two dependencies and no extra
 * binding.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It takes the shared team name formatter and PositionOrderHelper. StandingsCardItemMapper names
 * this type under standingsTeamMapper.
 */
@MetaDefinition(
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsTeamMapper", 
    dependencies = [
    "teamNameFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter", 
    "positionHelper:com.alviren.mclaren.data.apis.feed.mapper.cards.standings.PositionOrderHelper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsStandingsStandingsTeamMapper
