/*
 * Registers ZalbeTecRemoteDataSource in the feed network module; like ClubRemoteDataSource, it
 * needs only the HttpClient qualified as FeedHttpClient and has no feature flag use case.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [ZalbeTecRemoteDataSource]
 *
 * @see ZalbeTecRemoteDataSource
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.remote.ZalbeTecRemoteDataSource",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "httpClient:io.ktor.client.HttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedHttpClient"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedRemoteZalbeTecRemoteDataSource
