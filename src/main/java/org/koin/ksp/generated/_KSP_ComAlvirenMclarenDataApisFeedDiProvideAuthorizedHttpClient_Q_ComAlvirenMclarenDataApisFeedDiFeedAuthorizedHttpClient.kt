/*
 * Records a function, provideAuthorizedHttpClient, as a Ktor HttpClient definition under the
 * FeedAuthorizedHttpClient qualifier. It needs seven inputs. Its list matches the FeedHttpClient
 * definition's list plus AuthTokenManager.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Two definitions in this module bind HttpClient, so a request must name FeedAuthorizedHttpClient
 * to get this one. For example, isDebug takes a Boolean qualified as IsDebugBuild, not just any
 * Boolean.
 */
@MetaDefinition(
    binds = ["io.ktor.client.HttpClient"],
    qualifier = "com.alviren.mclaren.data.apis.feed.di.FeedAuthorizedHttpClient",
    dependencies = [
        "apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig", "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild", "apiToken:kotlin.String_Q_ComAlvirenMclarenDataApisFeedDiApiToken",
        "okHttpClient:okhttp3.OkHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient", "authTokenManager:com.alviren.mclaren.data.apis.auth.token.AuthTokenManager", "logger:com.alviren.mclaren.domain.logger.Logger",
        "json:kotlinx.serialization.json.Json",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.di.provideAuthorizedHttpClient",
)
class _KSP_ComAlvirenMclarenDataApisFeedDiProvideAuthorizedHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedAuthorizedHttpClient
