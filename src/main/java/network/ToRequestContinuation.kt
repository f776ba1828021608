/*
 * Keeps the state used while turning a NetworkRequest into an okhttp Request, namely the request,
 * two Request.Builder slots and the URL. Each resume stores the outcome, marks label and calls
 * UtilsKt's toRequest accessor with this object.
 */
package network

import coil3.network.NetworkRequest
import coil3.network.okhttp.internal.UtilsKt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import okhttp3.Request

class ToRequestContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var networkRequest: NetworkRequest? = null
    var requestBuilder: Request.Builder? = null
    var requestBuilderCopy: Request.Builder? = null
    var url: String? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        label = label or Int.MIN_VALUE
        // The request argument is null on resume.
        return UtilsKt.`_access$toRequest`(null, this)
    }
}
