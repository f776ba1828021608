/*
 * Enqueues an action on a receiver only when that receiver is non-null.
 */
package com.alviren.mclaren.domain.analytics

inline fun <reified T, reified R> EventDispatcher.enqueue(receiver: T?, noinline event: (T.() -> R?)) {
    with(receiver) {
        if (this != null) {
            enqueue { event() }
        }
    }
}
