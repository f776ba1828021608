/*
 * Saves the progress of OnboardingRepositoryImpl.getContentBlockerItems between suspensions and,
 * on resume, re-enters that method with itself as the only argument.
 */
package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.repository.OnboardingRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for getContentBlockerItems
 */
class ContentBlockerItemsContinuation(
    val repository: OnboardingRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var blockerState: Any? = null
    var contentBlockerItems: ArrayList<*>? = null
    var items: ArrayList<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The or keeps the current step in the low bits of label and only adds the sign bit.
        label = label or Int.MIN_VALUE
        return repository.getContentBlockerItems(this)
    }
}
