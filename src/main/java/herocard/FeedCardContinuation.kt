/*
 * Holds what HeroCardStateManager.promoteBuildupToLive needs across a suspension: card state, a
 * pending job, the Mutex, the card, a pending result and a snapshot. On resume it records the
 * Result, marks the label and re-enters promoteBuildupToLive with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package herocard

import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation for [HeroCardStateManager.promoteBuildupToLive].
 */
class FeedCardContinuation(
    val instance: HeroCardStateManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var cardState: Any? = null
    var suspendLabel: Int = 0
    var resumeValue: Any? = null
    var pendingJob: Any? = null
    var stateMutex: Mutex? = null
    var pendingCard: Any? = null
    var pendingResult: Any? = null
    var stateSnapshot: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result
        // Only the sign bit is set, so the stored resume point survives: a label of 2 becomes
        // Int.MIN_VALUE + 2.
        suspendLabel = suspendLabel or (Int.MIN_VALUE)
        // Re-enters the suspend function with this continuation so it resumes its state machine
        val promoteBuildupToLive =
            HeroCardStateManager::promoteBuildupToLive as (HeroCardStateManager, Any?, Any?, Continuation<Any?>) -> Any?
        return promoteBuildupToLive(instance, null, null, this)
    }
}
