/*
 * Contract for a screen model that holds state S, reacts to actions A, and sends events E either
 * to one receiver through events or to all subscribers through sharedEvents. Each sender comes as
 * a suspending call and as a scope-launching call.
 */
package com.alviren.mclaren.mvi

import com.alviren.mclaren.mvi.action.Action
import com.alviren.mclaren.mvi.event.Event
import com.alviren.mclaren.mvi.state.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface MVI<S: State, A: Action, E: Event> {
    val state: StateFlow<S>
    val events: Flow<E>
    val sharedEvents: SharedFlow<E>

    suspend fun emitEvent(event: E)
    fun CoroutineScope.emitEvent(event: E)
    suspend fun emitSharedEvent(event: E)
    fun CoroutineScope.emitSharedEvent(event: E)

    fun updateState(newState: S)
    /**
     * The block receives the current state and returns the state that replaces it.
     */
    fun updateState(block: S.() -> S)

    fun onAction(action: A)
}
