/*
 * Records Koin metadata for ImageCarouselItemMapper: its module tag, a binding to
 * ActivityItemMapper, and two dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The dependency list matches ImageCardItemMapper and QuoteCardItemMapper entry for entry, so all
 * three rely on the same likesFormatter and feedItemBaseMapper types.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.ImageCarouselItemMapper", 
    dependencies = [
    "likesFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLikesFormatter", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsImageCarouselItemMapper
