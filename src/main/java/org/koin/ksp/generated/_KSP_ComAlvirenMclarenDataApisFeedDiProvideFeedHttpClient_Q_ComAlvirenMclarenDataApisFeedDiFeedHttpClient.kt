package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The FeedHttpClient qualifier reappears after _Q_ in the marker class name as
 * ComAlvirenMclarenDataApisFeedDiFeedHttpClient; dependency types ending in _Q_ name their
 * qualifier the same way.
 */
@MetaDefinition(
    binds = ["io.ktor.client.HttpClient"],
    qualifier = "com.alviren.mclaren.data.apis.feed.di.FeedHttpClient",
    dependencies = [
        "apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig", "apiToken:kotlin.String_Q_ComAlvirenMclarenDataApisFeedDiApiToken", "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild",
        "okHttpClient:okhttp3.OkHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient", "json:kotlinx.serialization.json.Json", "logger:com.alviren.mclaren.domain.logger.Logger",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.di.provideFeedHttpClient",
)
class _KSP_ComAlvirenMclarenDataApisFeedDiProvideFeedHttpClient_Q_ComAlvirenMclarenDataApisFeedDiFeedHttpClient
