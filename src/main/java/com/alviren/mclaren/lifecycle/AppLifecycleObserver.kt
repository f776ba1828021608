/*
 * Exposes process-wide start and stop events as a cold Flow. Each collector registers its own
 * ProducerLifecycleObserver on ProcessLifecycleOwner and removes it when collection ends.
 */
package com.alviren.mclaren.lifecycle

import androidx.lifecycle.ProcessLifecycleOwner
import com.alviren.mclaren.domain.lifecycle.LifecycleEvent
import com.alviren.mclaren.domain.lifecycle.LifecycleObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.koin.core.annotation.Single

@Single
class AppLifecycleObserver : LifecycleObserver {
    override val events: Flow<LifecycleEvent> = callbackFlow {
        val observer = ProducerLifecycleObserver(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)

        // awaitClose keeps the producer open until cancellation; callbackFlow fails if its block
        // returns without it.
        awaitClose {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
        }
    }
}
