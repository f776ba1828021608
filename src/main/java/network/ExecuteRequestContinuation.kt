/*
 * Holds the paused state of CallFactoryNetworkClient.executeRequest_impl: request, client, call,
 * response and body slots. It keeps no receiver of its own, so each resume calls the static method
 * with this object after recording the outcome and marking label.
 */
package network

import coil3.network.okhttp.internal.CallFactoryNetworkClient

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExecuteRequestContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var requestState: Any? = null
    var clientState: Any? = null
    var callState: Any? = null
    var responseState: Any? = null
    var bodyState: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        label = label or Int.MIN_VALUE
        // All three arguments are null on resume.
        return CallFactoryNetworkClient.executeRequest_impl(null, null, null, this)
    }
}
