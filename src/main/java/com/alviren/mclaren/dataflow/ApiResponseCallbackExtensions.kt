/*
 * Adds chainable handlers to ApiResponse, for example call.onSuccess { use(data) }.onError {
 * log(payload) }. A Failure.Exception triggers neither handler, so it must be handled separately.
 */
package com.alviren.mclaren.dataflow

/**
 * Runs [onResult] only for a success and returns the response unchanged, so calls can be chained.
 */
inline fun <T> ApiResponse<T>.onSuccess(onResult: ApiResponse.Success<T>.() -> Unit): ApiResponse<T> {
    if (this is ApiResponse.Success) onResult(this)
    return this
}

/**
 * Runs [onResult] only for an error response; exceptions are not passed to it.
 */
inline fun <T> ApiResponse<T>.onError(onResult: ApiResponse.Failure.Error.() -> Unit): ApiResponse<T> {
    // Both functions are inline, so a bare return inside onResult returns from the calling
    // function.
    if (this is ApiResponse.Failure.Error) onResult(this)
    return this
}
