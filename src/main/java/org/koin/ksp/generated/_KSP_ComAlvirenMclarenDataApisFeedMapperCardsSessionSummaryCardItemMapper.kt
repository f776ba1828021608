/*
 * Records Koin metadata for SessionSummaryCardItemMapper: its module tag, an ActivityItemMapper
 * binding, and three dependencies, which are a likes formatter, DriverMapper and
 * FeedItemBaseMapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * DriverMapper is also a dependency of StandingsDriverMapper, so both definitions rely on the same
 * type string from the feed mapper package.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.SessionSummaryCardItemMapper", 
    dependencies = [
    "likesFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLikesFormatter", 
    "driverMapper:com.alviren.mclaren.data.apis.feed.mapper.DriverMapper", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsSessionSummaryCardItemMapper
