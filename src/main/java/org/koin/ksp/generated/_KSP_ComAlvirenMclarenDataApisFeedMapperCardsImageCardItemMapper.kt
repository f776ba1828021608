/*
 * Records Koin metadata for ImageCardItemMapper: its module tag, an extra binding to
 * ActivityItemMapper, and two dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The binds entry lets this mapper be resolved through ActivityItemMapper as well as its own type.
 * Its likes formatter is requested by the exact GenericFormatter_Q_ type string.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.ImageCardItemMapper", 
    dependencies = [
    "likesFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLikesFormatter", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsImageCardItemMapper
