/*
 * Declares provideHttpClient, whose result is bound as a Ktor HttpClient qualified as
 * PreloadHttpClient. It takes the api config, a debug flag, the OkHttpClient from provideOkHttp,
 * Json and Logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The isDebug entry is a Kotlin Boolean qualified by IsDebugBuild. UrlPreloaderImpl asks for
 * HttpClient with this same PreloadHttpClient qualifier, which links the two.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.preload.provideHttpClient",
    moduleTagId = "lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule",
    dependencies = ["apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig",
        "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild",
        "okHttpClient:okhttp3.OkHttpClient", "json:kotlinx.serialization.json.Json",
        "logger:com.alviren.mclaren.domain.logger.Logger"],
    binds = ["io.ktor.client.HttpClient"],
    qualifier = "com.alviren.mclaren.data.toolkit.preload.PreloadHttpClient")
class _KSP_ComAlvirenMclarenDataToolkitPreloadProvideHttpClient_Q_ComAlvirenMclarenDataToolkitPreloadPreloadHttpClient {}
