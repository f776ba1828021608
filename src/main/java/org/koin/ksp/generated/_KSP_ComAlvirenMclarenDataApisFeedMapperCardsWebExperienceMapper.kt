/*
 * Marker class whose annotation declares WebExperienceMapper as a feed network module definition
 * that is also bound to ActivityItemMapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [ActivityItemMapper] definition of [WebExperienceMapper]
 *
 * @see WebExperienceMapper
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"],
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.WebExperienceMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper",
    "preloadFlow:com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender"
    ]
)
/**
 * The parameter preloadFlow takes a WebExperiencePreloadRequestSender, which shows that the
 * parameter name and the type in an entry need not match.
 */
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsWebExperienceMapper
