/*
 * Records CompetitionCardItemMapper as an ActivityItemMapper whose only input is the feed item
 * base mapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * FeedItemBaseMapper is a dependency of every card mapper shown but has no definition in these
 * files.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"],
    dependencies = [
        "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.CompetitionCardItemMapper",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsCompetitionCardItemMapper
