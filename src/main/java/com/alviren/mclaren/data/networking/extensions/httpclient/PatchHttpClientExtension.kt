package com.alviren.mclaren.data.networking.extensions.httpclient

import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

/*
* UNSAFE HTTP METHODS
* */

/**
 * A suspend function that safely performs a HTTP PATCH request [block] to [urlString].
 * */
suspend inline fun <reified T> HttpClient.patchApiResponse(
    urlString: String,
    block: HttpRequestBuilder.() -> Unit = {}
): ApiResponse<T> {
    return requestSafely<T>(
        block =  HttpRequestBuilder().apply { url(urlString); block() }.apply {
            // Assigned after buildRequest returns, so it replaces any method the block set; the
            // request always goes out as PATCH.
            method = HttpMethod.Patch
        },
        successCodeRange = StatusCodesConfig.successCodeRange,
        client = this
    )
}

/**
 * A suspend function that safely performs a HTTP PATCH request [builder].
 * */
suspend inline fun <reified T> HttpClient.patchApiResponse(
    builder: HttpRequestBuilder,
): ApiResponse<T> {
    return requestSafely<T>(
        block =  builder.apply {
            // apply changes the caller's builder itself, so it still carries PATCH if reused for
            // another request.
            method = HttpMethod.Patch
        },
        successCodeRange = StatusCodesConfig.successCodeRange,
        client = this
    )
}

/**
 * A suspend function that safely performs a HTTP PATCH request [block].
 * */
suspend inline fun <reified T> HttpClient.patchApiResponse(
    crossinline block: HttpRequestBuilder.() -> Unit
): ApiResponse<T> {
    return requestSafely<T>(
        block =  HttpRequestBuilder().apply { block() }.apply {
            // Overrides any method chosen inside the block.
            method = HttpMethod.Patch
        },
        successCodeRange = StatusCodesConfig.successCodeRange,
        client = this
    )
}
