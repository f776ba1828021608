/*
 * Records ArticleCarouselItemMapper as an ActivityItemMapper built from the feed item base mapper,
 * the article card mapper and a tier mapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * articleCardItemMapper names the concrete ArticleCardItemMapper, so it gets that one definition
 * rather than any of the six ActivityItemMapper bindings.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"],
    dependencies = [
        "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper", "articleCardItemMapper:com.alviren.mclaren.data.apis.feed.mapper.cards.ArticleCardItemMapper", "tierMapper:com.alviren.mclaren.data.common.mapper.TierMapper",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.ArticleCarouselItemMapper",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsArticleCarouselItemMapper
