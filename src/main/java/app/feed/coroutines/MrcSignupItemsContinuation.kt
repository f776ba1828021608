/*
 * Holds the resumable state of OnboardingRepositoryImpl.getMrcSignupItems; on each resume
 * invokeSuspend records the outcome and calls that method again with this object.
 */
package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.repository.OnboardingRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for getMrcSignupItems
 */
class MrcSignupItemsContinuation(
    val repository: OnboardingRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var signupState: Any? = null
    var signupItems: List<*>? = null
    var items: ArrayList<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // For example, label 1 becomes Int.MIN_VALUE or 1, so the low bits are unchanged.
        label = label or Int.MIN_VALUE
        return repository.getMrcSignupItems(this)
    }
}
