/*
 * Sends a PUT through the Ktor client and maps the result to an ApiResponse in the same way as the
 * POST helpers. A success-range status yields Success carrying the body, another status yields
 * Failure.Error with the response, and an exception yields Failure.Exception. Each overload first
 * gets a builder from a URL and block, from a ready builder, or from a block alone, and then
 * forces PUT before sending.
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

suspend inline fun <reified T> HttpClient.putApiResponse(
    urlString: String,
    block: HttpRequestBuilder.() -> Unit = {}
): ApiResponse<T> {
    // The block runs after the URL is set, so it may replace that URL.
    val builder: HttpRequestBuilder = HttpRequestBuilder().apply { url(urlString); block() }
    // Assigned after the block, so PUT wins over any method set inside it.
    builder.method = HttpMethod.Put
    val successCodeRange: IntProgression = StatusCodesConfig.successCodeRange

    return try {
        val response = this.request(builder)

        // Status codes outside the first..last span, such as 500 when the range is 200..299, fall
        // through to Failure.Error.
        if (response.status.value in successCodeRange.first..successCodeRange.last) {
            // An empty body is reported as Unit.
            val data = response.body<T?>() ?: Unit as T
            ApiResponse.Success(data, response)
        } else {
            ApiResponse.Failure.Error(response)
        }
    } catch (exception: CancellationException) {
        // Cancellation is passed on so the calling coroutine stops rather than receiving a
        // Failure.
        throw exception
    } catch (exception: Exception) {
        // Any other exception, including one raised while reading the body, is returned rather
        // than thrown.
        ApiResponse.Failure.Exception(exception)
    }
}

suspend inline fun <reified T> HttpClient.putApiResponse(
    builder: HttpRequestBuilder
): ApiResponse<T> {
    // The caller's builder is modified in place and is left with PUT.
    builder.method = HttpMethod.Put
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

suspend inline fun <reified T> HttpClient.putApiResponse(
    block: HttpRequestBuilder.() -> Unit
): ApiResponse<T> {
    // The block alone must set the URL, since none is applied here.
    val builder: HttpRequestBuilder = HttpRequestBuilder().also { block(it) }
    builder.method = HttpMethod.Put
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
