/*
 * Lets OnboardingRepositoryImpl.getLandingItems pause and continue: the class holds fields for its
 * progress, and invokeSuspend calls the method again with this instance.
 */
package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.repository.OnboardingRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for getLandingItems
 */
class LandingItemsContinuation(
    val repository: OnboardingRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var landingState: Any? = null
    var landingItems: List<*>? = null
    var items: ArrayList<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The current step stays in the low bits; the sign bit is simply added on top.
        label = label or Int.MIN_VALUE
        return repository.getLandingItems(this)
    }
}
