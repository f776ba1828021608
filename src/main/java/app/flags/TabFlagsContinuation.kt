@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flags

import com.alviren.mclaren.domain.featureflags.usecase.GetTabFeatureFlagsUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the tab use case's state between suspensions. The flags and label survive because invoke
 * is re-entered with this same object.
 */
internal class TabFlagsContinuation(
    val tabUseCase: GetTabFeatureFlagsUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var flagA: Boolean = false

    var flagB: Boolean = false

    var state: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown to the completion.
        state = result.getOrThrow()
        // The sign bit tells the use case that it is resuming with this continuation.
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val invokeUseCase = tabUseCase::invoke as (Continuation<Any?>) -> Any?
        return invokeUseCase(this)
    }
}
