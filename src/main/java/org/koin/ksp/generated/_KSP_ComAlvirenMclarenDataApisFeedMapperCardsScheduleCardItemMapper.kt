/*
 * Records Koin metadata for ScheduleCardItemMapper: its module tag, an ActivityItemMapper binding,
 * and four dependencies, which are the base mapper, a logger, a timestamp parser and a time
 * provider.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Its dependency types come from several package roots. Each string must match the providing
 * definition's type exactly for the entry to resolve.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.ScheduleCardItemMapper", 
    dependencies = [
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper", 
    "logger:com.alviren.mclaren.domain.logger.Logger", 
    "timestampParser:com.alviren.mclaren.datetime.TimestampParser", 
    "timeProvider:com.alviren.maclaren.domain.datetime.TimeProvider"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsScheduleCardItemMapper
