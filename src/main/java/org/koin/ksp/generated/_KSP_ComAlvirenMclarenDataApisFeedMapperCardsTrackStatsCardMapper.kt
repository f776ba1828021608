/*
 * Records Koin metadata for TrackStatsCardMapper: its module tag, an ActivityItemMapper binding,
 * and a single dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * FeedItemBaseMapper is the one dependency. It appears in every ActivityItemMapper-bound
 * definition in this module.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.TrackStatsCardMapper", 
    dependencies = [
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsTrackStatsCardMapper
