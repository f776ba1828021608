/*
 * Four overloads of one extension send a Ktor request and wrap the outcome in an ApiResponse
 * instead of throwing. They differ only in how the request is described: a prebuilt
 * HttpRequestBuilder, a builder lambda, a URL string or a Url. Each reads the success range from
 * StatusCodesConfig and sends the request. A status inside that range yields Success with the
 * decoded body and the response, and any other status yields Failure.Error. Cancellation is
 * rethrown, and every other Exception becomes Failure.Exception.
 */
package com.alviren.mclaren.data.networking.extensions.httpclient

import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import kotlin.coroutines.cancellation.CancellationException

// A missing body is reported as Unit.
suspend inline fun <reified T> HttpClient.requestApiResponse(
    builder: HttpRequestBuilder = HttpRequestBuilder()
): ApiResponse<T> {
    // This read sits outside the try, so an exception raised while reading the range reaches the
    // caller unwrapped.
    val successCodeRange = StatusCodesConfig.successCodeRange
    return try {
        val response: HttpResponse = request(builder)
        // Only the numeric code is compared. If the range were 200..299, a 404 would go to
        // Failure.Error.
        when (response.status.value) {
            in successCodeRange -> ApiResponse.Success(response.body<T?>() ?: Unit as T, response)
            else -> ApiResponse.Failure.Error(response)
        }
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so without this rethrow the catch below would
        // swallow coroutine cancellation.
        throw e
    } catch (e: Exception) {
        // Any other Exception lands here, including body deserialization errors, so none of them
        // propagate to the caller.
        ApiResponse.Failure.Exception(e)
    }
}

/**
 * The lambda configures a fresh builder inside request.
 */
suspend inline fun <reified T> HttpClient.requestApiResponse(
    block: HttpRequestBuilder.() -> Unit
): ApiResponse<T> {
    val successCodeRange = StatusCodesConfig.successCodeRange
    return try {
        val response: HttpResponse = request(block)
        when (response.status.value) {
            in successCodeRange -> ApiResponse.Success(response.body<T?>() ?: Unit as T, response)
            else -> ApiResponse.Failure.Error(response)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}

/**
 * The lambda runs after the URL string is applied to the builder.
 */
suspend inline fun <reified T> HttpClient.requestApiResponse(
    urlString: String,
    block: HttpRequestBuilder.() -> Unit = {}
): ApiResponse<T> {
    val successCodeRange = StatusCodesConfig.successCodeRange
    return try {
        val response: HttpResponse = request(urlString, block)
        when (response.status.value) {
            in successCodeRange -> ApiResponse.Success(response.body<T?>() ?: Unit as T, response)
            else -> ApiResponse.Failure.Error(response)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}

suspend inline fun <reified T> HttpClient.requestApiResponse(
    url: Url,
    block: HttpRequestBuilder.() -> Unit = {}
): ApiResponse<T> {
    val successCodeRange = StatusCodesConfig.successCodeRange
    return try {
        val response: HttpResponse = request(url, block)
        when (response.status.value) {
            in successCodeRange -> {
                // The body is decoded only here, so a Failure.Error response keeps its body for
                // the caller to read.
                ApiResponse.Success(response.body<T?>() ?: Unit as T, response)
            }

            else -> ApiResponse.Failure.Error(response)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}
