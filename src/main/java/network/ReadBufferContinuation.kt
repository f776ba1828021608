/*
 * Holds an okio Buffer and related state across a suspension in UtilsKt. Each resume records the
 * outcome, marks label and calls UtilsKt.a with this object.
 */
package network

import coil3.network.okhttp.internal.UtilsKt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import okio.Buffer

class ReadBufferContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var bufferState: Any? = null
    var buffer: Buffer? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        label = label or Int.MIN_VALUE
        // The first argument is null on resume.
        return UtilsKt.a(null, this)
    }
}
