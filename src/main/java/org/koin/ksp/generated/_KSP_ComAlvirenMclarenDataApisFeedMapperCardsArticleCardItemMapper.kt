/*
 * Records ArticleCardItemMapper as one of the ActivityItemMapper definitions. It is built from a
 * likes formatter and the shared feed item base mapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * ArticleCarouselItemMapper depends on this class by its concrete name, so removing the class
 * breaks that definition as well as the ActivityItemMapper list.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"],
    dependencies = [
        "likesFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLikesFormatter", "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.ArticleCardItemMapper",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsArticleCardItemMapper
