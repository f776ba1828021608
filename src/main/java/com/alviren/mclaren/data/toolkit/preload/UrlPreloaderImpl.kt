/*
 * Warms a URL by issuing a GET through the preload-qualified client.
 */
package com.alviren.mclaren.data.toolkit.preload

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Single

/**
 * Default implementation of UrlPreloader using a Ktor HTTP client, running on the IO dispatcher.
 */
@Single(binds = [UrlPreloader::class])
class UrlPreloaderImpl(
    @PreloadHttpClient
    internal val httpClient: HttpClient,
) : UrlPreloader {


    override suspend fun preloadUrl(url: String): PreloadResult =
        withContext(Dispatchers.IO) {
            try {
                // The response is discarded. Success only means the call returned without
                // throwing, and AlreadyCached is never produced.
                httpClient.get(url)
                PreloadResult.Success
            } catch (e: Exception) {
                // Any thrown exception becomes Error with a fallback message.
                PreloadResult.Error(e, e.message ?: "Failed to preload url")
            }
        }
}
