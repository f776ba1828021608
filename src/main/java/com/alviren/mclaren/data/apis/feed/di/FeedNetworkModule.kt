/*
 * Supplies Koin singletons for feed networking: one OkHttp client built from the injected
 * interceptors, and two Ktor clients layered on it. Both Ktor clients use the configured base URL
 * and add Accept-Language and X-Api-Key headers to each request. Only the authorized client also
 * gets loaders that fetch and refresh bearer tokens through the token manager. Component scanning
 * covers every package under the app root.
 */
package com.alviren.mclaren.data.apis.feed.di

import com.alviren.mclaren.data.apis.auth.token.AuthTokenManager
import com.alviren.mclaren.data.networking.config.createHttpClient
import com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig
import com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild
import com.alviren.mclaren.domain.logger.Logger
import io.ktor.client.HttpClient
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

@Module
@ComponentScan("com.alviren.mclaren**")
class FeedNetworkModule {
  @Single
  @ExperimentalSerializationApi
  @FeedAuthorizedHttpClient
  fun provideAuthorizedHttpClient(
    apiConfig: ApiConfig,
    @IsDebugBuild isDebug: Boolean,
    @ApiToken apiToken: String,
    @FeedOkHttpClient okHttpClient: OkHttpClient,
    authTokenManager: AuthTokenManager,
    logger: Logger,
    json: Json,
    defaultLocale: Locale = Locale.getDefault()
  ): HttpClient {
    return createHttpClient(
      apiConfig.baseUrl,
      defaultLocale.displayLanguage,
      okHttpClient,
      logger,
      json,
      isDebug,
      bearerTokenLoader = { authTokenManager.getBearerTokens() },
      refreshTokenLoader = { authTokenManager.refreshBearerTokens() }
    ) {
      defaultRequest {
        header(HttpHeaders.AcceptLanguage, defaultLocale.language)
        header("X-Api-Key", apiToken)
      }
    }
  }

  @Single
  @ExperimentalSerializationApi
  @FeedHttpClient
  fun provideFeedHttpClient(
    apiConfig: ApiConfig,
    @ApiToken apiToken: String,
    @IsDebugBuild isDebug: Boolean,
    defaultLocale: Locale = Locale.getDefault(),
    @FeedOkHttpClient okHttpClient: OkHttpClient,
    json: Json,
    logger: Logger
  ): HttpClient {
    return createHttpClient(
      apiConfig.baseUrl,
      defaultLocale.displayLanguage,
      okHttpClient,
      logger,
      json,
      isDebug
    ) {
      defaultRequest {
        header(HttpHeaders.AcceptLanguage, defaultLocale.language)
        header("X-Api-Key", apiToken)
      }
    }
  }

  @Single
  @FeedOkHttpClient
  fun provideOkHttp(interceptorSet: List<Interceptor>): OkHttpClient {
    val builder = OkHttpClient.Builder()

    // Interceptors are added in list order, and OkHttp runs application interceptors in the order
    // they were added.
    interceptorSet.forEach() { interceptor -> builder.addInterceptor(interceptor) }
    return builder.build()
  }
}
