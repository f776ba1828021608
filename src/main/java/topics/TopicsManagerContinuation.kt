package topics

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the paused state of a suspending TopicsManagerImplCommon operation. Each resume stores the
 * outcome, marks label and calls TopicsManagerImplCommon.a with the stored common object and this
 * continuation.
 */
class TopicsManagerContinuation(
    val common: TopicsManagerImplCommon,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    /**
     * This is a separate saved slot from the common constructor value, which is the one passed on
     * resume.
     */
    var commonRef: TopicsManagerImplCommon? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        label = label or Int.MIN_VALUE
        // The middle argument is null on resume.
        return TopicsManagerImplCommon.a(common, null, this)
    }
}
