/*
 * Stores HeroCardStateManager.startTracking's state while it is suspended: the card, state,
 * snapshot, Mutex, pending result and the wasTracking flag. invokeSuspend records the Result,
 * marks the label and calls startTracking again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package herocard

import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation for [HeroCardStateManager.startTracking].
 */
class StartTrackingContinuation(
    val instance: HeroCardStateManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var pendingCard: Any? = null
    var cardState: Any? = null
    var stateSnapshot: Any? = null
    var suspendLabel: Int = 0
    var resumeValue: Any? = null

    var pendingResult: Any? = null
    var stateMutex: Mutex? = null
    var wasTracking: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result
        // OR-ing in Int.MIN_VALUE changes only the sign bit, so a label of 1 reads as
        // Int.MIN_VALUE + 1 and its low bits stay the same.
        suspendLabel = suspendLabel or (Int.MIN_VALUE)
        // Re-enters the suspend function with this continuation so it resumes its state machine
        val startTracking =
            HeroCardStateManager::startTracking as (HeroCardStateManager, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return startTracking(
            instance, null, null, null, null, this
        )
    }
}
