/*
 * Registers ActivityFeedRemoteDataSource in the feed network module with two dependencies: a Ktor
 * HttpClient and IsFeatureEnabledUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [ActivityFeedRemoteDataSource]
 *
 * @see ActivityFeedRemoteDataSource
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.remote.ActivityFeedRemoteDataSource",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "httpClient:io.ktor.client.HttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedHttpClient",
    "featureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase"
    ]
)
/**
 * The HttpClient entry carries the FeedHttpClient qualifier after _Q_, so this source receives
 * that qualified client and not an unqualified HttpClient.
 */
class _KSP_ComAlvirenMclarenDataApisFeedRemoteActivityFeedRemoteDataSource
