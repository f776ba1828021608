/*
 * Provides the HTTP stack for URL preloading: an OkHttpClient built from the injected
 * interceptors, and a Ktor client over it qualified as PreloadHttpClient.
 */
package com.alviren.mclaren.data.toolkit.preload

import com.alviren.mclaren.data.networking.config.createHttpClient
import com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig
import com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild
import com.alviren.mclaren.domain.logger.Logger
import io.ktor.client.HttpClient
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single
import java.util.Locale

/**
 * The scan covers every package under com.alviren.mclaren, not only preload.
 */
@Module
@ComponentScan("com.alviren.mclaren**")
class PreloadModule {
    /**
     * Built once. The locale passed on is its display language name, such as "English" for an
     * English US default, and the base URL comes from ApiConfig.
     */
    @Single
    @PreloadHttpClient
    @ExperimentalSerializationApi
    fun provideHttpClient(
        apiConfig: ApiConfig,
        @IsDebugBuild isDebug: Boolean,
        defaultLocale: Locale = Locale.getDefault(),
        okHttpClient: OkHttpClient,
        json: Json,
        logger: Logger
    ): HttpClient = createHttpClient(
        baseUrl = apiConfig.baseUrl,
        locale = defaultLocale.displayLanguage,
        okHttpClient = okHttpClient,
        logger = logger,
        json = json,
        isDebug = isDebug
    )

    @Single
    fun provideOkHttp(interceptorSet: List<Interceptor>): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Interceptors are added in list order, so they run in that order; an empty list
            // yields a client with none.
            interceptorSet.forEach {
                addInterceptor(it)
            }
        }.build()
    }
}
