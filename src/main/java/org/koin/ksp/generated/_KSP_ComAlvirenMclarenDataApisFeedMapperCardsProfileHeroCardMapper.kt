/*
 * Records Koin metadata for ProfileHeroCardMapper: its module tag, an ActivityItemMapper binding,
 * and three dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * ImageMapper and TierMapper come from the common mapper package, not the feed package.
 * MembershipHeroCardMapper declares the same three dependencies.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.ProfileHeroCardMapper", 
    dependencies = [
    "imageMapper:com.alviren.mclaren.data.common.mapper.ImageMapper", 
    "tierMapper:com.alviren.mclaren.data.common.mapper.TierMapper", 
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsProfileHeroCardMapper
