/*
 * Records the provideOkHttp function as the OkHttpClient definition under the FeedOkHttpClient
 * qualifier. Its interceptors are drawn from a qualified dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Both feed HttpClient definitions request OkHttpClient under FeedOkHttpClient, which this
 * supplies. The interceptors are requested under that same qualifier.
 */
@MetaDefinition(
    binds = ["okhttp3.OkHttpClient"],
    qualifier = "com.alviren.mclaren.data.apis.feed.di.FeedOkHttpClient",
    dependencies = [
        "interceptorSet:okhttp3.Interceptor_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.di.provideOkHttp",
)
class _KSP_ComAlvirenMclarenDataApisFeedDiProvideOkHttp_Q_ComAlvirenMclarenDataApisFeedDiFeedOkHttpClient
