/*
 * Runs a caller-supplied request and folds its outcome into an ApiResponse, so HTTP errors and
 * thrown failures come back as values.
 */
package com.alviren.mclaren.data.networking.extensions

import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.cancellation.CancellationException

suspend inline fun <reified T> apiResponseOf(
    successCodeRange: IntRange = StatusCodesConfig.successCodeRange,
    request: suspend () -> HttpResponse,
): ApiResponse<T> {
    return try {
        val response = request()
        // With the default 200..299, a 201 goes to Success, while a 404 or 500 becomes
        // Failure.Error holding the raw response.
        if (response.status.value in successCodeRange) {
            val body = response.body<T?>()
            // An empty body is reported as Unit
            ApiResponse.Success(body ?: Unit as T, response)
        } else {
            ApiResponse.Failure.Error(response)
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation keeps propagating instead of becoming
        // Failure.Exception.
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}
