/*
 * Turns one Ktor call into an ApiResponse value, so callers never need try/catch; only coroutine
 * cancellation escapes.
 */
package com.alviren.mclaren.data.networking.extensions.httpclient

import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the ready-made request [block] with [client]. A status inside [successCodeRange] decodes
 * the body into [ApiResponse.Success] (an empty body is reported as Unit); any other status gives
 * [ApiResponse.Failure.Error] with the unread response; a thrown exception gives
 * [ApiResponse.Failure.Exception].
 */
suspend inline fun <reified T> requestSafely(
    block: HttpRequestBuilder,
    successCodeRange: IntRange,
    client: HttpClient,
): ApiResponse<T> {
    return try {
        val response: HttpResponse = client.request(block)
        if (response.status.value in successCodeRange) {
            // A body that decodes to null falls back to Unit, which lets calls whose T is Unit
            // succeed on an empty body. The raw response is kept as the tag.
            ApiResponse.Success(response.body<T?>() ?: Unit as T, response)
        } else {
            ApiResponse.Failure.Error(response)
        }
    } catch (e: CancellationException) {
        // This branch comes first because CancellationException is itself an Exception. Without
        // it, a cancelled coroutine would be turned into a Failure.Exception and keep running.
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}
