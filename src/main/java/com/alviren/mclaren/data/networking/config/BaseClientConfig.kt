package com.alviren.mclaren.data.networking.config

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
 * Every argument is forwarded unchanged to HttpClientConfigBlock, so these defaults decide
 * behaviour for callers that omit them: logging off, with cache, timeout, retry-after and
 * expect-success on, and no bearer token providers.
 */
@ExperimentalSerializationApi
fun createHttpClient(
    baseUrl: String,
    defaultLanguage: String,
    okHttpClient: OkHttpClient,
    logger: Logger,
    json: Json,
    enableLogging: Boolean = false,
    enableCache: Boolean = true,
    enableTimeout: Boolean = true,
    enableRetryAfter: Boolean = true,
    shouldExpectSuccess: Boolean = true,
    authTokenProvider: (suspend () -> BearerTokens)? = null,
    refreshTokenProvider: (suspend () -> BearerTokens?)? = null,
    additionalConfig: (HttpClientConfig<*>.() -> Unit)? = null
): HttpClient = HttpClient(OkHttp, HttpClientConfigBlock(
    baseUrl = baseUrl,
    defaultLanguage = defaultLanguage,
    okHttpClient = okHttpClient,
    logger = logger,
    json = json,
    enableLogging = enableLogging,
    enableCache = enableCache,
    enableTimeout = enableTimeout,
    enableRetryAfter = enableRetryAfter,
    shouldExpectSuccess = shouldExpectSuccess,
    authTokenProvider = authTokenProvider,
    refreshTokenProvider = refreshTokenProvider,
    additionalConfig = additionalConfig,
))
