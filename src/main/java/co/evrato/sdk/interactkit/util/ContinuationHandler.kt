/*
 * handled is declared in the class body, so the data class's equals, hashCode and copy ignore it.
 */
package co.evrato.sdk.interactkit.util

import kotlin.coroutines.Continuation

/**
 * A suspended request waiting for the messages of an event ([eventId]) or a channel ([channel]);
 * [handled] once it was resumed.
 */
internal data class ContinuationHandler<T>(
    val continuation: Continuation<T>,
    val eventId: String = "",
    val channel: String = "",
) {
    var handled: Boolean = false
}
