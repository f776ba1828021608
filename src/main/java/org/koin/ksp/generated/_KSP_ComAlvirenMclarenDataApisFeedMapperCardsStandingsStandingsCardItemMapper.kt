package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Records Koin metadata for StandingsCardItemMapper: its module tag, an ActivityItemMapper
 * binding, and four dependencies.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsCardItemMapper", 
    dependencies = [
    "likesFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLikesFormatter", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper", 
    "standingsDriverMapper:com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsDriverMapper", 
    "standingsTeamMapper:com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsTeamMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsStandingsStandingsCardItemMapper
