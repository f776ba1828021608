/*
 * Records Koin metadata for RelatedArticlesCardItemMapper: its module tag, an ActivityItemMapper
 * binding, and three dependencies, which are ArticleCardItemMapper, FeedItemBaseMapper and the
 * team name formatter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * ArticleCardItemMapper is requested by its concrete type. This mirrors MerchandiseCardMapper,
 * which also depends on another card mapper rather than going through ActivityItemMapper.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.RelatedArticlesCardItemMapper", 
    dependencies = [
    "articleCardItemMapper:com.alviren.mclaren.data.apis.feed.mapper.cards.ArticleCardItemMapper", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper", 
    "teamNameFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsRelatedArticlesCardItemMapper
