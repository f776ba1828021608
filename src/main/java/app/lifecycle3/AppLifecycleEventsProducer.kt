/*
 * Registers an EventsObserver built around the producer scope on the process-wide lifecycle and
 * keeps it registered until the producer's channel closes.
 */
package app.lifecycle3

import androidx.lifecycle.ProcessLifecycleOwner
import com.alviren.mclaren.lifecycle.EventsObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class AppLifecycleEventsProducer {
    suspend operator fun invoke(producerScope: ProducerScope<*>) {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val observer = EventsObserver(producerScope)
        lifecycle.addObserver(observer)
        // awaitClose suspends until the channel closes or the collector cancels, and only then
        // removes the observer, so it never outlives the flow.
        producerScope.awaitClose {
            lifecycle.removeObserver(observer)
        }
    }
}
