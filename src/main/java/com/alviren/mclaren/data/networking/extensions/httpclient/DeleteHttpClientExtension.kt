/*
 * Issues HTTP DELETE requests through three overloads that differ only in how the request builder
 * is obtained. Each classifies the result the same way: a status in
 * StatusCodesConfig.successCodeRange yields Success with the decoded body, or Unit when that body
 * is null. Any other status gives Failure.Error, and a thrown exception gives Failure.Exception.
 * Unlike apiResponseOf, the success range here cannot be overridden per call.
 */
package com.alviren.mclaren.data.networking.extensions.httpclient

import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException

suspend inline fun <reified T> HttpClient.deleteApiResponse(
    urlString: String,
    block: HttpRequestBuilder.() -> Unit = {},
): ApiResponse<T> {
    // The URL is set before block runs, so block may override it or add headers and parameters.
    val builder = HttpRequestBuilder().apply {
        url(urlString)
        block()
    }
    // Set after block, so any method chosen inside block is always replaced by DELETE.
    builder.method = HttpMethod.Delete
    val successCodeRange = StatusCodesConfig.successCodeRange

    return try {
        val response = request(builder)
        val httpResponse: HttpResponse = response
        if (httpResponse.status.value in successCodeRange) {
            val body = httpResponse.body<T?>()
            ApiResponse.Success(body ?: Unit as T, httpResponse)
        } else {
            ApiResponse.Failure.Error(httpResponse)
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not turned into Failure.Exception.
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}

suspend inline fun <reified T> HttpClient.deleteApiResponse(builder: HttpRequestBuilder): ApiResponse<T> {
    // This mutates the caller's builder, which stays set to DELETE after the call.
    builder.method = HttpMethod.Delete
    val successCodeRange = StatusCodesConfig.successCodeRange

    return try {
        val response = request(builder)
        val httpResponse: HttpResponse = response
        if (httpResponse.status.value in successCodeRange) {
            val body = httpResponse.body<T?>()
            ApiResponse.Success(body ?: Unit as T, httpResponse)
        } else {
            ApiResponse.Failure.Error(httpResponse)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}

suspend inline fun <reified T> HttpClient.deleteApiResponse(block: HttpRequestBuilder.() -> Unit): ApiResponse<T> {
    // No URL is set here, so block must supply it.
    val builder = HttpRequestBuilder().apply {
        block()
        // Assigned after block so that block cannot change the method.
        method = HttpMethod.Delete
    }
    val successCodeRange = StatusCodesConfig.successCodeRange

    return try {
        val response = request(builder)
        val httpResponse: HttpResponse = response
        if (httpResponse.status.value in successCodeRange) {
            val body = httpResponse.body<T?>()
            ApiResponse.Success(body ?: Unit as T, httpResponse)
        } else {
            ApiResponse.Failure.Error(httpResponse)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}
