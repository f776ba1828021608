/*
 * Holds the paused state of AppUpdateDecisionRepositoryImpl.isSuggestedUpdateRejected. Each resume
 * records the outcome, flags resultLabel and re-enters the method with this object.
 */
package appupdate2

import com.alviren.mclaren.appupdate.AppUpdateDecisionRepositoryImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuggestedUpdateContinuation(
    val repository: AppUpdateDecisionRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label = 0
    var result: Any? = null
    var resultLabel = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        resultLabel = resultLabel or Int.MIN_VALUE
        // Every resume passes the fixed argument 0, whatever value the first call received.
        return repository.isSuggestedUpdateRejected(0, this)
    }
}
