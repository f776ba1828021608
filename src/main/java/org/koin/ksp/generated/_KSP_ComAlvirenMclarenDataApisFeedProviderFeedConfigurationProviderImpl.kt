/*
 * Registers FeedConfigurationProviderImpl in the feed network module and binds it to
 * FeedConfigurationProvider from the domain feed package, so callers can request the interface
 * instead of the implementation.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [FeedConfigurationProvider] definition of [FeedConfigurationProviderImpl]
 *
 * @see FeedConfigurationProviderImpl
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.domain.feed.provider.FeedConfigurationProvider"],
    value = "com.alviren.mclaren.data.apis.feed.provider.FeedConfigurationProviderImpl",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig"
    ]
)
/**
 * Its only dependency is ApiConfig.
 */
class _KSP_ComAlvirenMclarenDataApisFeedProviderFeedConfigurationProviderImpl
