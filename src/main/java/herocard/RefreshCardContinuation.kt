/*
 * Tracks HeroCardStateManager.enterLiveState between suspensions. The card, its state, a snapshot,
 * the refresh Job and the Mutex are stored in fields, and invokeSuspend keeps the resumed Result,
 * flags the label and re-enters enterLiveState with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package herocard

import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation for [HeroCardStateManager.enterLiveState].
 */
class RefreshCardContinuation(
    val instance: HeroCardStateManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var pendingCard: Any? = null
    var cardState: Any? = null
    var stateSnapshot: Any? = null
    var suspendLabel: Int = 0
    var resumeValue: Any? = null
    var refreshJob: Job? = null
    var stateMutex: Mutex? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Result is kept whole, so a failed resumption is stored here instead of being thrown.
        resumeValue = result
        suspendLabel = suspendLabel or (Int.MIN_VALUE)
        // Re-enters the suspend function with this continuation so it resumes its state machine
        val enterLiveState =
            HeroCardStateManager::enterLiveState as (HeroCardStateManager, Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return enterLiveState(instance, null, null, null, this)
    }
}
