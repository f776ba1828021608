/*
 * Stores the progress of OnboardingRepositoryImpl.getItemsByPageId across suspensions; resuming
 * routes through invokeSuspend back into that method with this instance.
 */
package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.repository.OnboardingRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for getItemsByPageId
 */
class ItemsByPageIdContinuation(
    val repository: OnboardingRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var pageState: Any? = null
    var pageItems: List<*>? = null
    var itemsState: Any? = null
    var collectedItems: ArrayList<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Passes null as the first argument, so the state needed to continue comes only from this
        // object.
        return repository.getItemsByPageId(null, this)
    }
}
