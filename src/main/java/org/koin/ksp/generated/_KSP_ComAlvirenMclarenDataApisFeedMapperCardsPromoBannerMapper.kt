/*
 * Records Koin metadata for PromoBannerMapper: its module tag, an ActivityItemMapper binding, and
 * three dependencies, which are FeedItemBaseMapper, TierMapper and the team name formatter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The dependencies are the same types that other definitions use, here listed in a different
 * order. Each entry is matched by its name and type string, not by its position.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.PromoBannerMapper", 
    dependencies = [
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper", 
    "tierMapper:com.alviren.mclaren.data.common.mapper.TierMapper", 
    "teamNameFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsPromoBannerMapper
