/*
 * Forwards only the start and stop of a lifecycle into a ProducerScope as OnStart and OnStop; the
 * other callbacks do nothing.
 */
package com.alviren.mclaren.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alviren.mclaren.domain.lifecycle.LifecycleEvent
import kotlinx.coroutines.channels.ProducerScope

class ProducerLifecycleObserver(private val producer: ProducerScope<LifecycleEvent>) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * When added to a lifecycle that has already started, this still runs once, so a new collector
     * gets OnStart at once.
     */
    override fun onStart(owner: LifecycleOwner) {
        // trySend never suspends the callback; if the channel is closed or full, the event is
        // dropped.
        producer.trySend(LifecycleEvent.OnStart)
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
        producer.trySend(LifecycleEvent.OnStop)
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
}
