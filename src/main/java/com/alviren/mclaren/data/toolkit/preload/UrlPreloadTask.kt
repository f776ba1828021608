package com.alviren.mclaren.data.toolkit.preload

import com.alviren.mclaren.data.networking.extensions.isValidUrl
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

/**
 * Preload task containing all logic and resources for a single URL.
 */
internal class UrlPreloadTask(
    private val url: String,
    private val owner: UrlPreloaderImpl,
) {

    /**
     * Executes the preload task: performs an HTTP GET request to check URL accessibility.
     */
    suspend operator fun invoke(): PreloadResult {
        // This check runs before the try, so a malformed URL is reported as an Error without any
        // HTTP request.
        if (!url.isValidUrl()) return PreloadResult.Error(RuntimeException("invalid url"), "url validation failed")
        return try {
            val response = owner.httpClient.prepareRequest {
                url(this@UrlPreloadTask.url)
                method = HttpMethod.Get
            }.execute()
            // Only 2xx statuses count as success. Any other code becomes an Error carrying that
            // status.
            if (response.status.isSuccess()) {
                PreloadResult.Success
            } else {
                PreloadResult.Error(
                    RuntimeException("preload failed"),
                    "Response code: ${response.status}",
                )
            }
        } catch (e: Exception) {
            // Request failures are returned as an Error rather than thrown.
            PreloadResult.Error(e, "Exception during url preload: ${e.message}")
        }
    }
}
