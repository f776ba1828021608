package com.alviren.mclaren.dataflow

/**
 * Returns [ApiResponse.Success] if the instance in question
 * is of success type or `null` otherwise without error.
 * */
fun <T> ApiResponse<T?>.safeAsSuccess(): ApiResponse.Success<T?>? =
    if (this is ApiResponse.Success<*>) this as ApiResponse.Success<T?>
    else null

/**
 * This cast is unsafe; if the instance is not of type, java.lang.ClassCastException is thrown.
 * */
fun <T> ApiResponse<T>.asSuccess(): ApiResponse.Success<T> = this as ApiResponse.Success<T>

/**
 * This cast is unsafe; if the instance is not of type, java.lang.ClassCastException is thrown.
 * */
fun <T> ApiResponse<T>.asError(): ApiResponse.Failure.Error = this as ApiResponse.Failure.Error

/**
 * This cast is unsafe; if the instance is not of type, java.lang.ClassCastException is thrown.
 * */
fun <T> ApiResponse<T>.asException(): ApiResponse.Failure.Exception = this as ApiResponse.Failure.Exception

/**
 * Returns null both for failures and when block itself returns null, so callers cannot tell the
 * two apart.
 */
fun <T, R> ApiResponse<T>.withSuccess(block: (T) -> R): R? =
    when (this) {
        is ApiResponse.Success -> block(data)
        else -> null
    }
