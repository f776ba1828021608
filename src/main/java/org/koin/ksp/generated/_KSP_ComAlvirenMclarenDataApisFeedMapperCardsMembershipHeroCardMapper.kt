/*
 * Records Koin metadata for MembershipHeroCardMapper: its module tag, an ActivityItemMapper
 * binding, and three dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Its dependencies are the same three types that ProfileHeroCardMapper lists: ImageMapper,
 * TierMapper and FeedItemBaseMapper, under the same names.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.MembershipHeroCardMapper", 
    dependencies = [
    "imageMapper:com.alviren.mclaren.data.common.mapper.ImageMapper", 
    "tierMapper:com.alviren.mclaren.data.common.mapper.TierMapper", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsMembershipHeroCardMapper
