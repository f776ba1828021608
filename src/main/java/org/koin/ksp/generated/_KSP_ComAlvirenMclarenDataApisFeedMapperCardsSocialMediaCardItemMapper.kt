/*
 * Records Koin metadata for SocialMediaCardItemMapper: its module tag, an ActivityItemMapper
 * binding, and four dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Three of the dependencies come from the socials validation package: a platform resolver, a URL
 * validator and a short URL resolver. The fourth is the shared FeedItemBaseMapper.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"], 
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.SocialMediaCardItemMapper", 
    dependencies = [
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper", 
    "platformResolver:com.alviren.mclaren.data.validation.socials.validation.SocialPlatformResolver", 
    "urlValidator:com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidator", 
    "shortUrlResolver:com.alviren.mclaren.data.validation.socials.validation.TwitterShortUrlResolver"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsSocialMediaCardItemMapper
