/*
 * Declares leveled logging calls v, d, i, w and e; tag returns another Logger.
 */
package com.alviren.mclaren.domain.logger

/**
 * Abstracts logging calls behind a swappable interface.
 */
interface Logger {
    fun v(message: String)
    fun d(message: String)
    /**
     * Only the d level has this overload with a throwable and format arguments.
     */
    fun d(t: Throwable?, message: String?, vararg args: Any?)
    fun i(message: String)
    fun w(message: String)
    fun e(message: String, throwable: Throwable? = null)
    fun tag(tag: String): Logger
}
