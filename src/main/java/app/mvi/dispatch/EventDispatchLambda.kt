package app.mvi.dispatch

/**
 * Delivers the event [p2] through the delegate [p1]: case 0 sends it to the
 * delegate's event channel, any other case emits it to its shared flow.
 */
class EventDispatchLambda(private val caseIndex: Int, private val p1: Any?, private val p2: Any?) {
    suspend fun invoke() {
        when (caseIndex) {
            // send suspends while the channel is full and throws if it is closed; emit suspends
            // per the flow's buffer.
            0 -> (p1 as com.alviren.mclaren.mvi.delegate.MVIDelegate)._events.send(p2 as com.alviren.mclaren.mvi.event.Event)
            else -> (p1 as com.alviren.mclaren.mvi.delegate.MVIDelegate).mutableSharedEvents.emit(p2 as com.alviren.mclaren.mvi.event.Event)
        }
    }
}
