/*
 * Suspended state for whileSelect. Each resume keeps the Result, sets the label's sign bit and
 * calls whileSelect with a null block and this object.
 */
package app.select

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.selects.whileSelect

internal class WhileSelectContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion){
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateLabel = stateLabel or Int.MIN_VALUE
        return whileSelect(null, this)
    }

    var result: Any? = null
    public var block: Function1<Any?, Any?>? = null
    var stateLabel = 0
}
