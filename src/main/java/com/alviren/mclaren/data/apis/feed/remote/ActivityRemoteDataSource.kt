package com.alviren.mclaren.data.apis.feed.remote

import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.typeInfo

// Runs the request; a status inside the success range yields the decoded body,
// any other status an error, and a thrown exception a failure.
internal suspend inline fun <reified T> HttpClient.executeRequest(
    request: HttpRequestBuilder
): ApiResponse<T> {
    val successCodes = StatusCodesConfig.successCodeRange
    return try {
        val response = HttpStatement(request, this).execute()
        // Returning here skips decoding, so an error status keeps its raw response for the caller
        // to read.
        if (response.status.value !in successCodes) {
            return ApiResponse.Failure.Error(response)
        }
        // An empty body decodes to null and is replaced by Unit, so callers expecting a body type
        // receive Unit instead of null.
        val body = response.call.bodyNullable(typeInfo<T?>()) as T?
        ApiResponse.Success(body ?: Unit as T, response)
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}
