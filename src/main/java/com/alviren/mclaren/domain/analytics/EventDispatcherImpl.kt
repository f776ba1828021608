/*
 * Queues closures in a concurrent FIFO and runs them in order when dispatchAllSafely is called,
 * guarded by a flag that turns away nested calls. Each injection gets its own instance and queue.
 */
package com.alviren.mclaren.domain.analytics

import com.alviren.mclaren.domain.logger.Logger
import org.koin.core.annotation.Factory
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

@Factory(binds = [EventDispatcher::class])
class EventDispatcherImpl(private val logger: Logger) : EventDispatcher {
    private val tag: String = EventDispatcherImpl::class.simpleName ?: "EventDispatcherImpl"
    private val eventQueue = ConcurrentLinkedQueue<() -> Any?>()
    private val dispatchInProgress = AtomicBoolean(false)

    override fun enqueue(event: () -> Any?) {
        eventQueue.add(event)
    }

    override fun dispatchAllSafely() {
        if (eventQueue.isEmpty() || dispatchInProgress.get()) return

        dispatchInProgress.set(true)

        runCatching {
            logger.d("$tag - Dispatching ${eventQueue.size} events")
            while (eventQueue.isNotEmpty()) {
                // Items enqueued during the loop also run; if one throws, the loop stops, that
                // item is already removed, and the rest stay queued for the next call.
                eventQueue.poll()?.invoke()
            }
        }.onFailure {
            val errorMessage = it.message
            logger.e("$tag - Failed to dispatchAllSafely - $errorMessage")
        }

        dispatchInProgress.set(false)
    }
}
