/*
 * Registers ClubRemoteDataSource in the feed network module; its one dependency is the HttpClient
 * qualified as FeedHttpClient, the same client the other remote sources here take.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated definition of [ClubRemoteDataSource]
 *
 * @see ClubRemoteDataSource
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.remote.ClubRemoteDataSource",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "httpClient:io.ktor.client.HttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedHttpClient"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedRemoteClubRemoteDataSource
