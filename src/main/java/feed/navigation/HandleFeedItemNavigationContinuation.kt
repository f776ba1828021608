@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package feed.navigation

import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of [HandleFeedItemNavigationUseCase.invoke]; resuming re-enters the use case with this
 * continuation so it can pick up where it stopped.
 */
class HandleFeedItemNavigationContinuation(
    val useCase: HandleFeedItemNavigationUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Set and read by the use case; this class only carries it between suspension and resume.
     */
    var interactions: FeedItemInteractions? = null

    var savedFirst: Any? = null

    var savedSecond: Any? = null

    var savedText: String? = null

    var result: Any? = null

    var label: Int = 0

    /**
     * Runs on every resume. The result is stored before the use case is called again, so it can
     * read the value on re-entry.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Holds the raw value, or the failure wrapper if the call failed, so the use case decides
        // whether to throw.
        this.result = result.value
        // The sign bit tells the use case that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        // The first argument is null. On re-entry the use case gets only this continuation.
        @Suppress("UNCHECKED_CAST")
        return (useCase::invoke as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
