/*
 * Records InMemoryFeedCache as the FeedCache definition in the feed network module, with no
 * dependencies listed.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.cache.FeedCache"],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.cache.InMemoryFeedCache",
)
class _KSP_ComAlvirenMclarenDataApisFeedCacheInMemoryFeedCache
