/*
 * Saves HeroCardStateManager.handleCountdownExpired's state across suspension, keeping the
 * countdown Job next to the card, state, snapshot, Mutex and pending result. invokeSuspend keeps
 * the Result, tags the label and calls handleCountdownExpired again through this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package herocard

import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation for [HeroCardStateManager.handleCountdownExpired].
 */
class HandleCountdownContinuation(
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

    var countdownJob: Job? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result
        // All four value arguments are passed as null on re-entry, so anything
        // handleCountdownExpired needs after resuming must already be held in these fields.
        suspendLabel = suspendLabel or (Int.MIN_VALUE)
        // Re-enters the suspend function with this continuation so it resumes its state machine
        val handleCountdownExpired =
            HeroCardStateManager::handleCountdownExpired as (HeroCardStateManager, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return handleCountdownExpired(
            instance, null, null, null, null, this
        )
    }
}
