/*
 * Contract for queueing deferred actions and later running all of them.
 */
package com.alviren.mclaren.domain.analytics

interface EventDispatcher {
    fun enqueue(event: () -> Any?)
    fun dispatchAllSafely()
}
