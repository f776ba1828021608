/*
 * Keeps a concurrent set of listeners, where duplicate adds are ignored. It passes a callback to
 * each listener on a coroutine dispatcher, which is Main by default.
 */
package co.evrato.sdk.common.utils

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MulticastListener<T>(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {

    private val listeners = Collections.newSetFromMap(ConcurrentHashMap<T, Boolean>())

    fun add(listener: T) {
        listeners.add(listener)
    }

    fun remove(listener: T) {
        listeners.remove(listener)
    }

    fun removeAll() {
        listeners.clear()
    }

    fun getCount(): Int = listeners.size

    operator fun invoke(invocation: (T) -> Unit) {
        // The snapshot means that adds or removals made during dispatch do not affect this round;
        // launch returns at once, without waiting for the callbacks.
        val copy = listeners.toList()
        CoroutineScope(dispatcher).launch {
            copy.forEach { listener ->
                invocation(listener)
            }
        }
    }
}
