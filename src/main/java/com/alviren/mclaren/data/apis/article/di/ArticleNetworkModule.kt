/*
 * Builds the article networking stack for Koin. An OkHttp client carrying every injected
 * interceptor is wrapped by a Ktor client that adds the base URL, bearer tokens from
 * AuthTokenManager, and default language and subscription-key headers. A separate Ktor client on
 * the OkHttp engine is registered under ShortUrlHttpClient. The qualifier annotations keep these
 * clients apart from any other HttpClient or OkHttpClient bindings in the graph.
 */
package com.alviren.mclaren.data.apis.article.di

import com.alviren.mclaren.data.apis.auth.token.AuthTokenManager
import com.alviren.mclaren.data.networking.config.createHttpClient
import com.alviren.mclaren.data.toolkit.apiconfig.BaseUrl
import com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild
import com.alviren.mclaren.data.validation.socials.validation.ShortUrlHttpClient
import com.alviren.mclaren.domain.logger.Logger
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import java.util.Locale
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

/**
 * Automatically scans for all declarations annotated with @Single, @Factory, etc., within com.alviren.mclaren and all its subpackages.
 */
@Module
@ComponentScan("com.alviren.mclaren**")
class ArticleNetworkModule {

    @Single
    @ArticleOkHttpClient
    fun provideArticleOkHttp(interceptorSet: List<Interceptor>): OkHttpClient {
        return with(OkHttpClient.Builder()) {
            // Interceptors are added in list order, so the first interceptor in the list is the
            // first to see each request.
            interceptorSet.forEach { addInterceptor(it) }
            build()
        }
    }

    @Single
    @ArticleHttpClient
    @ExperimentalSerializationApi
    fun provideArticleHttpClient(
        @ArticleBaseUrl baseUrl: String,
        @ArticleApiToken apiToken: String,
        @IsDebugBuild isDebug: Boolean,
        defaultLocale: Locale = Locale.getDefault(),
        @ArticleOkHttpClient
        okHttpClient: OkHttpClient,
        authTokenManager: AuthTokenManager,
        json: Json,
        logger: Logger
    ): HttpClient {
        // The token loaders are passed as lambdas, so AuthTokenManager is only called when the
        // client asks for tokens, not while this provider runs.
        return createHttpClient(
            baseUrl = BaseUrl(baseUrl),
            locale = defaultLocale.displayLanguage,
            okHttpClient = okHttpClient,
            logger = logger,
            json = json,
            isDebug = isDebug,
            enableCache = false,
            bearerTokenLoader = { authTokenManager.getBearerTokens() },
            refreshTokenLoader = { authTokenManager.refreshBearerTokens() },
            clientConfig = {
                defaultRequest {
                    // This header uses the language tag, such as "en-GB", while the locale
                    // argument above gets the display name, such as "English".
                    header(HttpHeaders.AcceptLanguage, defaultLocale.toLanguageTag())
                    // The injected apiToken is added to each request by default under this header
                    // name.
                    header("Ocp-Apim-Subscription-Key", apiToken)
                }
            }
        )
    }

    @Single
    @ShortUrlHttpClient
    fun provideShortUrlHttpClient(): HttpClient {
        // This client gets no interceptors, base URL, auth or extra headers; only its User-Agent
        // is set.
        return HttpClient(OkHttp) {
            install(UserAgent) {
                agent = "SampleApp"
            }
        }
    }
}
