/*
 * Closed set of paging failures, with one subclass each for refresh, append and initial load. Each
 * carries a required message and an optional cause.
 */
package com.alviren.mclaren.paging

sealed class PagingError : Exception() {
    data class RefreshError(
        override val message: String,
        override val cause: Throwable? = null
    ) : PagingError()

    data class AppendError(
        override val message: String,
        override val cause: Throwable? = null
    ) : PagingError()

    data class InitialLoadError(
        override val message: String,
        override val cause: Throwable? = null
    ) : PagingError()
}
