/*
 * Registers RacingRemoteDataSource in the feed network module with the same two dependencies as
 * ActivityFeedRemoteDataSource: the FeedHttpClient-qualified HttpClient and
 * IsFeatureEnabledUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [RacingRemoteDataSource]
 *
 * @see RacingRemoteDataSource
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.remote.RacingRemoteDataSource",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "httpClient:io.ktor.client.HttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedHttpClient",
    "featureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedRemoteRacingRemoteDataSource
