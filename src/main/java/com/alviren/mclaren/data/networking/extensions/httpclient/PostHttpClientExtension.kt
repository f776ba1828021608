/*
 * Sends a POST through the Ktor client and folds the outcome into an ApiResponse. A status inside
 * StatusCodesConfig.successCodeRange gives Success with the decoded body, any other status gives
 * Failure.Error, and a thrown exception gives Failure.Exception. The three overloads differ only
 * in where the HttpRequestBuilder comes from, then handle the method, the call and the result the
 * same way.
 */
package com.alviren.mclaren.data.networking.extensions.httpclient

import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException
import kotlin.ranges.IntProgression

suspend inline fun <reified T> HttpClient.postApiResponse(
    urlString: String,
    block: HttpRequestBuilder.() -> Unit = {}
): ApiResponse<T> {
    // The URL is applied before the block runs, so the block can still override it or add headers
    // and a body.
    val requestBuilder: HttpRequestBuilder = HttpRequestBuilder().apply { url(urlString); block() }
    // Set after the block, so any method chosen inside the block is replaced by POST.
    requestBuilder.method = HttpMethod.Post
    val successCodeRange: IntProgression = StatusCodesConfig.successCodeRange

    return try {
        val response = this.request(requestBuilder)

        // Only the ends of the progression are compared, so its step is ignored. For example, if
        // the range were 200..299, a 204 gives Success and a 404 gives Failure.Error.
        if (response.status.value in successCodeRange.first..successCodeRange.last) {
            // An empty body is reported as Unit.
            val data = response.body<T?>() ?: Unit as T
            ApiResponse.Success(data, response)
        } else {
            ApiResponse.Failure.Error(response)
        }
    } catch (exception: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of being returned as a
        // Failure.
        throw exception
    } catch (exception: Exception) {
        ApiResponse.Failure.Exception(exception)
    }
}

suspend inline fun <reified T> HttpClient.postApiResponse(
    builder: HttpRequestBuilder
): ApiResponse<T> {
    // This changes the caller's own builder, which keeps POST as its method after the call.
    builder.method = HttpMethod.Post
    val successCodeRange: IntProgression = StatusCodesConfig.successCodeRange

    return try {
        val response = this.request(builder)

        if (response.status.value in successCodeRange.first..successCodeRange.last) {
            // An empty body is reported as Unit.
            val data = response.body<T?>() ?: Unit as T
            ApiResponse.Success(data, response)
        } else {
            ApiResponse.Failure.Error(response)
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        ApiResponse.Failure.Exception(exception)
    }
}

suspend inline fun <reified T> HttpClient.postApiResponse(
    block: HttpRequestBuilder.() -> Unit
): ApiResponse<T> {
    // No URL is set here, so the block must supply it.
    val builder: HttpRequestBuilder = HttpRequestBuilder().also { block(it) }
    builder.method = HttpMethod.Post
    val successCodeRange: IntProgression = StatusCodesConfig.successCodeRange

    return try {
        val response = this.request(builder)

        if (response.status.value in successCodeRange.first..successCodeRange.last) {
            // An empty body is reported as Unit.
            val data = response.body<T?>() ?: Unit as T
            ApiResponse.Success(data, response)
        } else {
            ApiResponse.Failure.Error(response)
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        ApiResponse.Failure.Exception(exception)
    }
}
