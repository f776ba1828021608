/*
 * Keeps the state of a suspended UnbatchedFlowCombiner.onNext call and, when resumed, stores the
 * result and calls onNext again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import androidx.paging.UnbatchedFlowCombiner

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

class CombinerResumeContinuation(
    val combiner: UnbatchedFlowCombiner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var resultValue: Result<Any?> = Result.success(null)
    var labelBits: Int = 0
    var lock: Mutex? = null
    var stateIndex: Int = 0
    var lastValue: Any? = null
    var lastCombiner: UnbatchedFlowCombiner? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result
        // Sets the sign bit and keeps the lower bits, so a label of 2 becomes Integer.MIN_VALUE +
        // 2.
        labelBits = labelBits or Integer.MIN_VALUE
        // onNext is re-entered with this continuation so it resumes from the saved state.
        return (combiner::onNext as (Int, Any?, Continuation<Any?>) -> Any?).invoke(0, null, this)
    }
}
