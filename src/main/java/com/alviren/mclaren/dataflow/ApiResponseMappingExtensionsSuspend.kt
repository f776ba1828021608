/*
 * Suspending counterparts of the mapping helpers that let the lambdas call suspend functions; each
 * behaves like its blocking version, and suspendMapSuccess rethrows CancellationException instead
 * of wrapping it.
 */
package com.alviren.mclaren.dataflow

import kotlin.contracts.ExperimentalContracts
import kotlin.coroutines.cancellation.CancellationException

@ExperimentalContracts
public suspend inline fun <T, V> ApiResponse.Success<T>.suspendMap(
    mapper: suspend (ApiResponse.Success<T>) -> V
): V = mapper(this)

public suspend inline fun <T> ApiResponse.Failure.Error.suspendMap(
    mapper: suspend (ApiResponse.Failure.Error) -> T
): T = mapper(this)

/**
 * The whole response is passed, so transformer must handle success and failure alike.
 */
public suspend inline fun <T, V> ApiResponse<T>.suspendFlatMap(
    transformer: suspend (response: ApiResponse<T>) -> ApiResponse<V>
): ApiResponse<V> = transformer(this)

/**
 * Transforms the payload of an error or the throwable of an exception.
 * For exceptions, the result is used only when it is itself a [Throwable].
 * */
@ExperimentalContracts
public suspend fun <T> ApiResponse<T>.suspendMapFailure(
    transformer: suspend (Any?) -> Any?
): ApiResponse<T> =
    when (this) {
        is ApiResponse.Failure.Error -> ApiResponse.Failure.Error(transformer(payload))
        is ApiResponse.Failure.Exception ->
            ApiResponse.exception(transformer(throwable) as? Throwable ?: throwable)

        else -> this
    }

/**
 * Other exceptions from transformer become an exception response, and failures pass through
 * unchanged with only their type argument recast.
 */
@Suppress("UNCHECKED_CAST")
public suspend inline fun <T, V> ApiResponse<T>.suspendMapSuccess(
    transformer: suspend (T) -> V
): ApiResponse<V> =
    when (this) {
        is ApiResponse.Success -> try {
            ApiResponse.Success(transformer(data), tag)
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stays cancelled rather than yielding a failure
            // value.
            throw e
        } catch (e: Exception) {
            ApiResponse.exception(e)
        }

        else -> this as ApiResponse<V>
    }
