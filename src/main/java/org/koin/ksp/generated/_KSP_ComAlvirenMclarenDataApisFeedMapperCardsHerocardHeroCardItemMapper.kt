/*
 * Records Koin definition metadata for HeroCardItemMapper: the feed network module it belongs to,
 * an extra binding to ActivityItemMapper, and four dependencies it needs.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependency entry is a name and a fully qualified type, joined by a colon.
 * WrappedActivityResolver, the first entry, has its own metadata in this module.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.HeroCardItemMapper", 
    dependencies = [
    "wrappedActivityResolver:com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.WrappedActivityResolver", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper", 
    "uiDateTimeFormatter:com.alviren.mclaren.datetime.UiDateTimeFormatter", 
    "teamNameFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsHerocardHeroCardItemMapper
