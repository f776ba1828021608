/*
 * Declares the preload module's components in the same metadata form as the feed module. An
 * unqualified OkHttpClient built from unqualified Interceptors feeds a Ktor HttpClient qualified
 * PreloadHttpClient. UrlPreloaderImpl consumes that qualified client, and CoilImagePreloader
 * stands apart on Coil types.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Marker properties: each annotation describes one Koin definition for the preload module.

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.preload.CoilImagePreloader",
    binds = ["com.alviren.mclaren.data.toolkit.preload.ImagePreloader"],
    moduleTagId = "lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule",
    dependencies = [
        "imageLoader:coil3.ImageLoader",
        "imageRequestBuilder:coil3.request.ImageRequest.Builder",
        "coroutineDispatcher:kotlinx.coroutines.CoroutineDispatcher_Q_ComAlvirenMclarenDiIODispatcher",
        "logger:com.alviren.mclaren.domain.logger.Logger"
    ]
)
/**
 * The coroutineDispatcher parameter accepts only a CoroutineDispatcher qualified IODispatcher.
 */
public val `_KSP_ComAlvirenMclarenDataToolkitPreloadImagePreloader`: Unit get() = Unit



@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.preload.UrlPreloaderImpl",
    binds = ["com.alviren.mclaren.data.toolkit.preload.UrlPreloader"],
    moduleTagId = "lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule",
    dependencies = [
        "httpClient:io.ktor.client.HttpClient_Q_ComAlvirenMclarenDataToolkitPreloadPreloadHttpClient"
    ]
)
/**
 * The httpClient qualifier matches the PreloadHttpClient qualifier on the next entry, so this
 * resolves to that client and not to either feed client.
 */
public val `_KSP_ComAlvirenMclarenDataToolkitPreloadUrlPreloader`: Unit get() = Unit



@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.preload.provideHttpClient",
    binds = ["io.ktor.client.HttpClient"],
    moduleTagId = "lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule",
    dependencies = [
        "apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig",
        "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild",
        "okHttpClient:okhttp3.OkHttpClient",
        "json:kotlinx.serialization.json.Json",
        "logger:com.alviren.mclaren.domain.logger.Logger"
    ],
    qualifier = "com.alviren.mclaren.data.toolkit.preload.PreloadHttpClient"
)
/**
 * Its okHttpClient dependency has no _Q_ suffix, so it matches the unqualified OkHttpClient below
 * and not the FeedOkHttpClient one.
 */
public val `_KSP_IoKtorClientHttpClient_Q_ComAlvirenMclarenDataToolkitPreloadPreloadHttpClient`: Unit get() = Unit



@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.preload.provideOkHttp",
    binds = ["okhttp3.OkHttpClient"],
    moduleTagId = "lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule",
    dependencies = [
        "interceptorSet:okhttp3.Interceptor"
    ]
)
/**
 * The name has no _Q_ part because this definition has no qualifier.
 */
public val `_KSP_Okhttp3OkHttpClient`: Unit get() = Unit
