/*
 * Records Koin metadata for MerchandiseCardMapper: its module tag, an ActivityItemMapper binding,
 * and two dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * One dependency is MerchandiseItemCardMapper, which is itself bound to ActivityItemMapper. Here
 * that mapper is requested by its own concrete type rather than through the shared binding.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.MerchandiseCardMapper", 
    dependencies = [
    "merchandiseItemCardMapper:com.alviren.mclaren.data.apis.feed.mapper.cards.MerchandiseItemCardMapper", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsMerchandiseCardMapper
