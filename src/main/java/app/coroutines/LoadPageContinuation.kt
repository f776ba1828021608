package app.coroutines

import androidx.paging.c1
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of one suspended pagingSource.a call, which invokeSuspend re-enters with this
 * continuation.
 */
class LoadPageContinuation(
    val pagingSource: c1,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var stateFlags = 0

    var owner: c1? = null

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed so the load call continues from its saved state.
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        return pagingSource.a(null, this)
    }
}
