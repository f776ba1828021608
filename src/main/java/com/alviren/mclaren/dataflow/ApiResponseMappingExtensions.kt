/*
 * Transforms ApiResponse values case by case: success transformers rewrite only the data and turn
 * thrown exceptions into exception responses, failure transformers rewrite only error payloads or
 * throwables, switchMapIf swaps in a fallback, and mapApiSuccess treats a JSON:API document with
 * errors as a failure.
 */
package com.alviren.mclaren.dataflow

import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiDocument
import kotlin.contracts.ExperimentalContracts
import kotlin.coroutines.cancellation.CancellationException

@ExperimentalContracts
public inline fun <T, V> ApiResponse.Success<T>.map(
    mapper: (ApiResponse.Success<T>) -> V
): V = mapper(this)

@ExperimentalContracts
public inline fun <T> ApiResponse.Failure.Error.map(
    mapper: (ApiResponse.Failure.Error) -> T
): T = mapper(this)

public inline fun <T, V> ApiResponse<T>.flatMap(
    transformer: (response: ApiResponse<T>) -> ApiResponse<V>
): ApiResponse<V> = transformer(this)

/**
 * Transforms the payload of an error or the throwable of an exception.
 * For exceptions, the result is used only when it is itself a [Throwable].
 * */
@ExperimentalContracts
public fun <T> ApiResponse<T>.mapFailure(transformer: (Any?) -> Any?): ApiResponse<T> =
    when (this) {
        is ApiResponse.Failure.Error -> ApiResponse.Failure.Error(transformer(payload))
        is ApiResponse.Failure.Exception ->
            ApiResponse.exception(transformer(throwable) as? Throwable ?: throwable)

        else -> this
    }

/**
 * A failure is returned as the same instance, and the unchecked cast only changes its declared
 * type argument, since an Error or Exception holds no T.
 */
@ExperimentalContracts
@Suppress("UNCHECKED_CAST")
public inline fun <T, V> ApiResponse<T>.mapSuccess(transformer: (T) -> V): ApiResponse<V> =
    when (this) {
        is ApiResponse.Success -> try {
            ApiResponse.Success(transformer(data), tag)
        } catch (e: Exception) {
            // Only Exception subclasses are converted here; an Error thrown by transformer still
            // propagates to the caller.
            ApiResponse.exception(e)
        }

        else -> this as ApiResponse<V>
    }

@Suppress("UNCHECKED_CAST")
public suspend inline fun <T, V> ApiResponse<T>.mapSuccessSuspend(
    transformer: suspend (T) -> V
): ApiResponse<V> =
    when (this) {
        is ApiResponse.Success -> try {
            ApiResponse.Success(transformer(data), tag)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of being stored as an
            // exception response.
            throw e
        } catch (e: Exception) {
            ApiResponse.exception(e)
        }

        else -> this as ApiResponse<V>
    }

/**
 * Each predicate defaults to false, so only a case whose predicate is supplied can trigger
 * fallback, and fallback is called only when that predicate returns true.
 */
public fun <T> ApiResponse<T>.switchMapIf(
    successPredicate: (T) -> Boolean = { false },
    errorPredicate: (Any?) -> Boolean = { false },
    exceptionPredicate: (Throwable) -> Boolean = { false },
    fallback: () -> ApiResponse<T>,
): ApiResponse<T> = when (this) {
    is ApiResponse.Success -> if (successPredicate(data)) fallback() else this
    is ApiResponse.Failure.Error -> if (errorPredicate(payload)) fallback() else this
    is ApiResponse.Failure.Exception -> if (exceptionPredicate(throwable)) fallback() else this
}

public fun <T, R> ApiResponse<JsonApiDocument<T>>.mapApiSuccess(block: (JsonApiDocument<T>) -> R): ApiResponse<R> =
    when (this) {
        is ApiResponse.Success -> {
            // A success whose document has a null or empty errors list is mapped through block,
            // while a non-empty list becomes an Error carrying that list.
            if (data.errors.isNullOrEmpty()) ApiResponse.Success(block(data))
            else ApiResponse.Failure.Error(data.errors)
        }

        is ApiResponse.Failure -> this as ApiResponse<R>
    }
