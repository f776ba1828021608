/*
 * Holds the state of a suspended touchSelectionSubsequentPress call so that it can resume after a
 * pointer event. The fields keep its locals. On resume, invokeSuspend stores the result, marks the
 * call as resumed, and calls the function again, passing only this continuation.
 */
package app.compose.bridge

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.touchSelectionSubsequentPress
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation for [touchSelectionSubsequentPress], keeping its locals across suspensions. */
class TouchSelectionContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var scope: AwaitPointerEventScope? = null
    var observer: TextDragObserver? = null
    var change: PointerInputChange? = null
    var startRef: Ref.LongRef? = null
    var startOffset: Long = 0L
    var result: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks a resumed call
        this.resultFlags = this.resultFlags or Integer.MIN_VALUE
        return touchSelectionSubsequentPress(
            null,
            null,
            null,
            this,
        )
    }
}
