/*
 * Builds a failure message by dispatching to the Error or Exception overload, each returning the
 * failure's toString().
 */
package com.alviren.mclaren.dataflow

fun <T> ApiResponse.Failure<T>.message(): String =
    when (this) {
        is ApiResponse.Failure.Error -> message()
        is ApiResponse.Failure.Exception -> message()
    }

fun ApiResponse.Failure.Error.message(): String = toString()
fun ApiResponse.Failure.Exception.message(): String = toString()
