/*
 * Records Koin metadata for InlineArticleItemMapper: its module tag, an ActivityItemMapper
 * binding, and two dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * ContentNodeMapperRegistry appears here under the name registry. TrackCardItemMapper lists the
 * same type as contentNodeMapperRegistry, because the name before the colon is set per definition.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.InlineArticleItemMapper", 
    dependencies = [
    "registry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsInlineArticleItemMapper
