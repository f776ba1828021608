/*
 * Declares FeedNetworkModule under id q1z6mu, the prefix that every feed definition shown carries
 * in its moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.alviren.mclaren.data.apis.feed.di.FeedNetworkModule",
    id = "q1z6mu",
)
class _KSP_ComAlvirenMclarenDataApisFeedDiFeedNetworkModule
