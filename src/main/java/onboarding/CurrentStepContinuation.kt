/*
 * Holds the resumable state of a suspended getCurrentStep call on the given
 * OnboardingStepsStorage. When resumed, it records the result, sets the sign bit of label without
 * disturbing its low bits, and calls getCurrentStep again with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding

import com.alviren.mclaren.data.apis.feed.storage.OnboardingStepsStorage

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CurrentStepContinuation(
    private val storage: OnboardingStepsStorage,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the frame as resumed, then re-enter the suspending function with it.
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val reenter = storage::getCurrentStep as (Continuation<Any?>) -> Any?
        return reenter(this)
    }
}
