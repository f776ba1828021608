/*
 * Continuation for a suspending call on pagingSource: its fields hold values kept across
 * suspension, and each resume re-enters pagingSource.b with this same object.
 */
package app.coroutines

import kotlin.collections.IndexedValue
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class LockSuspendContinuation(
    val pagingSource: androidx.paging.i_2,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var sourceCopy: androidx.paging.i_2? = null
    var indexedValue: IndexedValue<*>? = null
    var mutex: Mutex? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the resume so the suspend function continues from its saved state
        this.state = this.state or Integer.MIN_VALUE
        // Passing null with this continuation makes b resume from the saved state instead of
        // starting a new call.
        return pagingSource.b(null, this)
    }
}
