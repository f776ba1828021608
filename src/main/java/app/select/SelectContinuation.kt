/*
 * Suspended state for a call to b on a SelectImplementation. Each resume keeps the Result, sets
 * the label's sign bit and calls b again with this object.
 */
package app.select

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.selects.SelectImplementation

internal class SelectContinuation<R>(
    val implementation: SelectImplementation<R>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedImplementation: SelectImplementation<*>? = null

    var stateLabel = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateLabel = stateLabel or Int.MIN_VALUE
        return implementation.b(this)
    }
}
