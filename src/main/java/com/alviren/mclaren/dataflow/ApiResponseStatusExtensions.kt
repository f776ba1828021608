/*
 * Inspects an ApiResponse without unwrapping it: status checks read the HTTP status from an Error
 * payload that is an HttpResponse or from a ClientRequestException, and the other properties test
 * the case or extract a message.
 */
package com.alviren.mclaren.dataflow

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/**
 * Counts both 401 and 403 as unauthorized.
 */
val ApiResponse<*>.isUnauthorized get() = hasStatusCode(HttpStatusCode.Unauthorized) || hasStatusCode(HttpStatusCode.Forbidden)
val ApiResponse<*>.isNotFound get() = hasStatusCode(HttpStatusCode.NotFound)

/**
 * Any other payload or throwable, and every success, yields false, so failures that carry no HTTP
 * response never match a status.
 */
fun ApiResponse<*>.hasStatusCode(statusCode: HttpStatusCode) = when (this) {
    is ApiResponse.Failure.Error -> {
        (payload as? HttpResponse)?.status == statusCode
    }

    is ApiResponse.Failure.Exception -> {
        (throwable as? ClientRequestException)?.response?.status == statusCode
    }

    is ApiResponse.Success -> false
}

val ApiResponse<*>.isSuccess: Boolean get() = this is ApiResponse.Success
val ApiResponse<*>.isFailure: Boolean get() = this is ApiResponse.Failure
val ApiResponse<*>.isError: Boolean get() = this is ApiResponse.Failure.Error
val ApiResponse<*>.isException: Boolean get() = this is ApiResponse.Failure.Exception

val ApiResponse<*>.messageOrNull: String? get() = when(this) {
    is ApiResponse.Failure.Error -> "$payload"
    is ApiResponse.Failure.Exception -> throwable.message
    else -> null
}
