/*
 * Holds the suspended state of a BitmapFactoryDecoder decode call (semaphore, a pending counter,
 * the last result and a label) so the call can resume. invokeSuspend stores the incoming result,
 * sets the label's sign bit and restarts decode with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.decode

import coil3.decode.BitmapFactoryDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore

internal class BitmapDecodeContinuation(
    val decoder: BitmapFactoryDecoder,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var semaphore: Semaphore? = null
    var pending = 0
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // re-enters decode() with this continuation
        val decode: suspend () -> Any? = decoder::decode
        // Yields COROUTINE_SUSPENDED if decode suspends again, otherwise the value decode finished
        // with.
        return decode.startCoroutineUninterceptedOrReturn(this)
    }
}
