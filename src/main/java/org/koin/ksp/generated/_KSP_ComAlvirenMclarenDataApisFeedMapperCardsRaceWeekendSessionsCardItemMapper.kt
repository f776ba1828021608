/*
 * Records Koin metadata for RaceWeekendSessionsCardItemMapper: its module tag, an
 * ActivityItemMapper binding, and two dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The sessionTimesMapper entry points to SessionTimesMapper in the common mapper package. No other
 * definition in this module lists that type.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.RaceWeekendSessionsCardItemMapper", 
    dependencies = [
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper", 
    "sessionTimesMapper:com.alviren.mclaren.data.common.mapper.SessionTimesMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsRaceWeekendSessionsCardItemMapper
