/*
 * Models the outcome of a remote call as a sealed tree, so a when can cover every case without an
 * else branch.
 */
package com.alviren.mclaren.dataflow

/**
 * Result of a remote call: a [Success] carrying the decoded body, or a [Failure] that is either an
 * [Failure.Error] (the server answered outside the success range) or an [Failure.Exception] (the
 * call or the decoding threw).
 */
sealed interface ApiResponse<out T> {

    /**
     * [tag] keeps the raw response (or any other metadata) next to the decoded [data].
     */
    data class Success<T>(
        val data: T,
        val tag: Any? = null,
    ) : ApiResponse<T>

    /**
     * Failure's subtypes use Nothing, which together with the covariant out T lets one Error or
     * Exception stand for any ApiResponse<T>.
     */
    sealed interface Failure<out T> : ApiResponse<T> {

        /**
         * [payload] is usually the unread HttpResponse, but may be any error description.
         */
        data class Error(val payload: Any?) : Failure<Nothing>

        /**
         * Inside ApiResponse this name shadows kotlin.Exception, so code here must qualify the
         * standard class.
         */
        data class Exception(val throwable: Throwable) : Failure<Nothing>
    }

    companion object {
        /**
         * Wraps [throwable] in a [Failure.Exception].
         */
        fun exception(throwable: Throwable): Failure.Exception = Failure.Exception(throwable)
    }
}
