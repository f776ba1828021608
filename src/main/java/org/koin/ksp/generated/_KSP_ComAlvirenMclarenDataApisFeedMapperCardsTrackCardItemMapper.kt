/*
 * Records Koin metadata for TrackCardItemMapper: its module tag, an ActivityItemMapper binding,
 * and four dependencies, which are a likes formatter, an image preloader, the content node
 * registry and the base mapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The name imagePreLoader is kept as written, even though its casing differs from the
 * ImagePreloader type. The registry is listed under contentNodeMapperRegistry here, while
 * InlineArticleItemMapper lists it under registry.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.TrackCardItemMapper", 
    dependencies = [
    "likesFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLikesFormatter", 
    "imagePreLoader:com.alviren.mclaren.data.toolkit.preload.ImagePreloader", 
    "contentNodeMapperRegistry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsTrackCardItemMapper
