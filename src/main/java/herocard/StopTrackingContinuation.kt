/*
 * Keeps HeroCardStateManager.stopTracking's resume state, which is just the resumed value, the
 * label and the Mutex. On resume it calls stopTracking again with only the manager and this
 * object, matching the two-argument signature the cast uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package herocard

import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation for [HeroCardStateManager.stopTracking].
 */
class StopTrackingContinuation(
    val instance: HeroCardStateManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var resumeValue: Any? = null
    var suspendLabel: Int = 0
    var stateMutex: Mutex? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result
        // The sign bit is set without touching the resume point, so a label of 1 becomes
        // Int.MIN_VALUE + 1.
        suspendLabel = suspendLabel or (Int.MIN_VALUE)
        // Re-enters the suspend function with this continuation so it resumes its state machine
        val stopTracking =
            HeroCardStateManager::stopTracking as (HeroCardStateManager, Continuation<Any?>) -> Any?
        return stopTracking(instance, this)
    }
}
