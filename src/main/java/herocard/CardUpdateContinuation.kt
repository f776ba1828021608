/*
 * Keeps HeroCardStateManager.applyTransition's state while it is suspended, in fields for the
 * card, its state, a snapshot, the CardTracking record, the Mutex and a pending result.
 * invokeSuspend stores the resumed Result, flags the label and calls applyTransition again with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package herocard

import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation for [HeroCardStateManager.applyTransition].
 */
class CardUpdateContinuation(
    val instance: HeroCardStateManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var pendingCard: Any? = null
    var cardState: Any? = null
    var stateSnapshot: Any? = null
    var tracking: CardTracking? = null
    var suspendLabel: Int = 0
    var resumeValue: Any? = null

    var pendingResult: Any? = null
    var stateMutex: Mutex? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result is stored rather than unwrapped, so a failed resumption is kept here
        // and not thrown at this point.
        resumeValue = result
        suspendLabel = suspendLabel or (Int.MIN_VALUE)
        // Re-enters the suspend function with this continuation so it resumes its state machine
        val applyTransition =
            HeroCardStateManager::applyTransition as (HeroCardStateManager, Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return applyTransition(instance, null, null, null, this)
    }
}
