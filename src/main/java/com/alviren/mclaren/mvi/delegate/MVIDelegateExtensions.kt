package com.alviren.mclaren.mvi.delegate

import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.action.Action
import com.alviren.mclaren.mvi.event.Event
import com.alviren.mclaren.mvi.state.State

/**
 * Returns the interface type, so callers never see the mutable flows.
 */
fun <STATE: State, ACTION: Action, EVENT: Event> mvi(
    initialState: STATE
): MVI<STATE, ACTION, EVENT> {
    return MVIDelegate(initialState)
}

/**
 * Call form of MVI's member `CoroutineScope.emitEvent` for callers outside the view model.
 */
fun <EVENT: Event> MVI<*, *, EVENT>.emitEvent(scope: kotlinx.coroutines.CoroutineScope, event: EVENT) =
    scope.emitEvent(event)
