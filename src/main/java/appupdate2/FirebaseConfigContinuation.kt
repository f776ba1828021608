/*
 * Holds the paused state of FirebaseAppUpdateConfigRepository.get. Each resume records the
 * outcome, sets the sign bit on resultLabel and calls get again with this object, so the state
 * machine carries on inside get.
 */
package appupdate2

import com.alviren.mclaren.appupdate.FirebaseAppUpdateConfigRepository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FirebaseConfigContinuation(
    val repository: FirebaseAppUpdateConfigRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label = 0
    var result: Any? = null
    /**
     * This is the counter that gets the sign bit in invokeSuspend; label is not touched here.
     */
    var resultLabel = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        resultLabel = resultLabel or Int.MIN_VALUE
        return repository.get(this)
    }
}
