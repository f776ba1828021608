/*
 * Records the preload module's Koin definitions, whose dependencies form a chain. provideOkHttp
 * yields the OkHttpClient that provideHttpClient takes in. provideHttpClient's HttpClient is
 * qualified as PreloadHttpClient, and UrlPreloaderImpl requests that qualified client.
 * CoilImagePreloader depends on a Coil ImageLoader and the IO-qualified dispatcher.
 * WebExperiencePreloadBus serves both the sender and the flow types for web-experience preload
 * requests.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds=["com.alviren.mclaren.data.toolkit.preload.ImagePreloader"], dependencies=["imageLoader:coil3.ImageLoader", "imageRequestBuilder:coil3.request.ImageRequest.Builder", "coroutineDispatcher:kotlinx.coroutines.CoroutineDispatcher_Q_ComAlvirenMclarenDiIODispatcher", "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId="lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule", value="com.alviren.mclaren.data.toolkit.preload.CoilImagePreloader")
val _KSP_ComAlvirenMclarenDataToolkitPreloadImagePreloader: Unit get() = Unit

/**
 * The httpClient type ends in _Q_ plus the qualifier's name, which matches the qualifier argument
 * on the HttpClient definition below.
 */
@MetaDefinition(binds=["com.alviren.mclaren.data.toolkit.preload.UrlPreloader"], dependencies=["httpClient:io.ktor.client.HttpClient_Q_ComAlvirenMclarenDataToolkitPreloadPreloadHttpClient"], moduleTagId="lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule", value="com.alviren.mclaren.data.toolkit.preload.UrlPreloaderImpl")
val _KSP_ComAlvirenMclarenDataToolkitPreloadUrlPreloader: Unit get() = Unit

/**
 * WebExperiencePreloadBus binds both WebExperiencePreloadRequestSender and
 * WebExperiencePreloadRequestFlow, so senders and the flow consumer EvratoSdkWrapper resolve to
 * the same class. It lists no dependencies.
 */
@MetaDefinition(binds=["com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender", "com.alviren.mclaren.domain.web_experience.WebExperiencePreloadRequestFlow"], moduleTagId="lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule", value="com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadBus")
val _KSP_ComAlvirenMclarenDataToolkitPreloadWebExperiencePreloadRequestSender: Unit get() = Unit

/**
 * This repeats the entry above with identical arguments, stored under a property named after the
 * flow type.
 */
@MetaDefinition(binds=["com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender", "com.alviren.mclaren.domain.web_experience.WebExperiencePreloadRequestFlow"], moduleTagId="lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule", value="com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadBus")
val _KSP_ComAlvirenMclarenDomainWeb_experienceWebExperiencePreloadRequestFlow: Unit get() = Unit

/**
 * Only this definition sets a qualifier, and its property name carries the same _Q_ suffix that
 * the dependency types use to ask for it.
 */
@MetaDefinition(binds=["io.ktor.client.HttpClient"], dependencies=["apiConfig:com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig", "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild", "okHttpClient:okhttp3.OkHttpClient", "json:kotlinx.serialization.json.Json", "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId="lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule", qualifier="com.alviren.mclaren.data.toolkit.preload.PreloadHttpClient", value="com.alviren.mclaren.data.toolkit.preload.provideHttpClient")
val _KSP_IoKtorClientHttpClient_Q_ComAlvirenMclarenDataToolkitPreloadPreloadHttpClient: Unit get() = Unit

/**
 * The only recorded dependency of provideOkHttp is okhttp3.Interceptor, under the parameter name
 * interceptorSet.
 */
@MetaDefinition(binds=["okhttp3.OkHttpClient"], dependencies=["interceptorSet:okhttp3.Interceptor"], moduleTagId="lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule", value="com.alviren.mclaren.data.toolkit.preload.provideOkHttp")
val _KSP_Okhttp3OkHttpClient: Unit get() = Unit
