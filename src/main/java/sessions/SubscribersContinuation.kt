/*
 * Holds the resumable state of a suspended getRegisteredSubscribers call on the given
 * FirebaseSessionsDependencies. It keeps slots for an iterator, a mutex, a subscriber name and two
 * maps, plus a label. Each resume stores the result, flags the label and calls
 * getRegisteredSubscribers again with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sessions

import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

internal class SubscribersContinuation(
    private val dependencies: FirebaseSessionsDependencies,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var iterator: Iterator<*>? = null
    var lockedMutex: Mutex? = null
    var name: SessionSubscriber.Name? = null
    var registeredMap: Map<*, *>? = null
    var spillA: Any? = null
    var spillB: Result<Any?> = Result.success(null)
    var subscriberMap: Map<*, *>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resume value is stored in spillB, which is the only Result-typed slot in this class.
        spillB = result
        // Mark the frame as resumed, then re-enter the suspending function with it.
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val reenter = dependencies::getRegisteredSubscribers as (Continuation<Any?>) -> Any?
        return reenter(this)
    }
}
