/*
 * Implements MVI with state in a MutableStateFlow, one-shot events in a channel created on first
 * use, and broadcast events in a MutableSharedFlow with no replay. The scope-taking emitters
 * launch a coroutine that calls the suspending form, and onAction does nothing.
 */
package com.alviren.mclaren.mvi.delegate

import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.action.Action
import com.alviren.mclaren.mvi.event.Event
import com.alviren.mclaren.mvi.state.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MVIDelegate<S: State, A: Action, E: Event>(
    initialState: S
): MVI<S, A, E> {
    private val mutableState = MutableStateFlow(initialState)
    override val state = mutableState.asStateFlow()

    /**
     * The buffer holds one unread event. Because the trySend result is ignored, any further event
     * sent while that one is still unread is dropped.
     */
    private val eventChannel = lazy { Channel<E>(1) }
    /**
     * receiveAsFlow gives each event to only one collector, even when several are collecting.
     */
    override val events: Flow<E> by lazy { eventChannel.value.receiveAsFlow() }

    private val mutableSharedEvents = MutableSharedFlow<E>()
    override val sharedEvents = mutableSharedEvents.asSharedFlow()

    override suspend fun emitEvent(event: E) {
        eventChannel.value.trySend(event)
    }

    override fun CoroutineScope.emitEvent(event: E) {
        // The qualified this calls the suspending member rather than this extension again.
        launch { this@MVIDelegate.emitEvent(event) }
    }

    override suspend fun emitSharedEvent(event: E) {
        // emit suspends until every current subscriber has received the event. With no replay,
        // an event emitted with no subscribers is not kept.
        mutableSharedEvents.emit(event)
    }

    override fun CoroutineScope.emitSharedEvent(event: E) {
        launch { this@MVIDelegate.emitSharedEvent(event) }
    }

    override fun updateState(newState: S) {
        mutableState.update { newState }
    }

    override fun updateState(block: S.() -> S) {
        // update retries the block whenever the state changes concurrently, so the block may run
        // more than once.
        mutableState.update(block)
    }

    override fun onAction(action: A) { /* no-op */ }
}
