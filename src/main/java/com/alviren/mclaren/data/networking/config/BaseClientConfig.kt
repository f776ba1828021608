/*
 * Builds a Ktor HttpClient on the OkHttp engine by handing every argument to
 * HttpClientConfigBlock. The base URL is unwrapped from BaseUrl, the locale is passed as the base
 * path and isDebug switches logging.
 */
package com.alviren.mclaren.data.networking.config

import com.alviren.mclaren.data.toolkit.apiconfig.BaseUrl
import com.alviren.mclaren.domain.logger.Logger
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.providers.BearerTokens
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import network.client.HttpClientConfigBlock
import okhttp3.OkHttpClient

/**
 * Cache, timeout, retry-after and expectSuccess default to true and logging to false. A missing
 * bearerTokenLoader is replaced by a loader returning null, while refreshTokenLoader and
 * clientConfig are passed on even when null.
 */
@ExperimentalSerializationApi
fun createHttpClient(
    baseUrl: BaseUrl,
    locale: String,
    okHttpClient: OkHttpClient,
    logger: Logger,
    json: Json,
    isDebug: Boolean = false,
    enableCache: Boolean = true,
    enableTimeout: Boolean = true,
    enableRetryAfter: Boolean = true,
    shouldExpectSuccess: Boolean = true,
    bearerTokenLoader: (suspend () -> BearerTokens?)? = null,
    refreshTokenLoader: (suspend () -> BearerTokens?)? = null,
    clientConfig: (HttpClientConfig<*>.() -> Unit)? = null
): HttpClient = HttpClient(OkHttp, HttpClientConfigBlock(
    baseUrl = baseUrl.value,
    basePath = locale,
    okHttpClient = okHttpClient,
    logger = logger,
    json = json,
    enableLogging = isDebug,
    enableCache = enableCache,
    enableTimeout = enableTimeout,
    enableRetryAfter = enableRetryAfter,
    expectSuccess = shouldExpectSuccess,
    loadTokens = bearerTokenLoader ?: { null },
    refreshTokens = refreshTokenLoader,
    extraConfig = clientConfig,
))
