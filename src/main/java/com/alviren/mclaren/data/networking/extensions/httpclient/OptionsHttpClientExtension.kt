package com.alviren.mclaren.data.networking.extensions.httpclient

import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

/*
* SAFE HTTP METHODS
* */

/**
 * A suspend function that safely performs a HTTP OPTIONS request [block] to [urlString].
 * */
suspend inline fun <reified T> HttpClient.optionsApiResponse(
    urlString: String,
    block: HttpRequestBuilder.() -> Unit = {}
): ApiResponse<T> {
    return requestSafely<T>(
        block =  HttpRequestBuilder().apply { url(urlString); block() }.apply {
            // Assigned after buildRequest returns, so it replaces any method the block set; the
            // request always goes out as OPTIONS.
            method = HttpMethod.Options
        },
        successCodeRange = StatusCodesConfig.successCodeRange,
        client = this
    )
}

/**
 * A suspend function that safely performs a HTTP OPTIONS request [builder].
 * */
suspend inline fun <reified T> HttpClient.optionsApiResponse(
    builder: HttpRequestBuilder,
): ApiResponse<T> {
    return requestSafely<T>(
        block =  builder.apply {
            // apply changes the caller's builder itself, so it still carries OPTIONS if reused
            // afterwards.
            method = HttpMethod.Options
        },
        successCodeRange = StatusCodesConfig.successCodeRange,
        client = this
    )
}

/**
 * A suspend function that safely performs a HTTP OPTIONS request [block].
 * */
suspend inline fun <reified T> HttpClient.optionsApiResponse(
    crossinline block: HttpRequestBuilder.() -> Unit
): ApiResponse<T> {
    return requestSafely<T>(
        block =  HttpRequestBuilder().apply { block() }.apply {
            // As with the URL overload, this overrides any method chosen inside the block.
            method = HttpMethod.Options
        },
        successCodeRange = StatusCodesConfig.successCodeRange,
        client = this
    )
}
