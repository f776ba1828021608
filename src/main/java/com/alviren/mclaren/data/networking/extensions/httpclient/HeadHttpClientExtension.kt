package com.alviren.mclaren.data.networking.extensions.httpclient

import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException

// Version with builder allows you to create your request in a detailed way, like adding your custom headers.
suspend inline fun <reified T> HttpClient.headApiResponse(
    urlString: String,
    block: HttpRequestBuilder.() -> Unit = {}
): ApiResponse<T> {
    // The method is set after the block runs, so any method chosen in the block is always replaced
    // by HEAD.
    val request = HttpRequestBuilder().apply { url(urlString); block() }.apply { method = HttpMethod.Head }
    val successCodeRange = StatusCodesConfig.successCodeRange

    return try {
        val httpResponse = HttpStatement(request, this).execute()
        if (httpResponse.status.value in successCodeRange)
            // HTTP gives HEAD responses no body, so the result lives in the headers of the
            // httpResponse kept in the Success.
            ApiResponse.Success(httpResponse.body<T?>() ?: Unit as T, httpResponse)
        else ApiResponse.Failure.Error(httpResponse)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}

// Returns ApiResponse, in case of success wraps up the response body in ApiResponse.Success, otherwise returns ApiResponse.Failure.Error
// An empty body is wrapped as Unit; a thrown exception is wrapped in ApiResponse.Failure.Exception
suspend inline fun <reified T> HttpClient.headApiResponse(
    builder: HttpRequestBuilder
): ApiResponse<T> {
    // This overwrites the method on the caller's own builder, which stays HEAD after this returns.
    builder.method = HttpMethod.Head
    val successCodeRange = StatusCodesConfig.successCodeRange

    return try {
        val httpResponse = HttpStatement(builder, this).execute()
        if (httpResponse.status.value in successCodeRange)
            ApiResponse.Success(httpResponse.body<T?>() ?: Unit as T, httpResponse)
        else ApiResponse.Failure.Error(httpResponse)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}

// Same as above, but the request is configured entirely through a lambda block
suspend inline fun <reified T> HttpClient.headApiResponse(
    block: HttpRequestBuilder.() -> Unit
): ApiResponse<T> {
    // Unlike the URL overload, this starts from an empty builder, so the block must set the URL.
    val request = HttpRequestBuilder().apply { block() }.apply { method = HttpMethod.Head }
    val successCodeRange = StatusCodesConfig.successCodeRange

    return try {
        val httpResponse = HttpStatement(request, this).execute()
        if (httpResponse.status.value in successCodeRange)
            ApiResponse.Success(httpResponse.body<T?>() ?: Unit as T, httpResponse)
        else ApiResponse.Failure.Error(httpResponse)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}
