/*
 * Records Koin metadata for PartnerGridCardMapper: its module tag, an ActivityItemMapper binding,
 * and three dependencies, which are PartnerMapper, FeedItemBaseMapper and the team name formatter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The teamNameFormatter entry uses the same GenericFormatter_Q_ type string as HeroCardItemMapper,
 * PromoBannerMapper, RelatedArticlesCardItemMapper, StandingsTeamMapper and
 * WrappedActivityResolver.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.PartnerGridCardMapper", 
    dependencies = [
    "partnerMapper:com.alviren.mclaren.data.apis.feed.mapper.PartnerMapper", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper", 
    "teamNameFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsPartnerGridCardMapper
