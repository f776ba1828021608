/*
 * Holds state for a suspended ZalbeTecRepositoryImpl.fetchSessionsList call; every resume stores
 * the outcome and re-enters that method through invokeSuspend.
 */
package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.repository.ZalbeTecRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for fetchSessionsList
 */
class SessionsListContinuation(
    val repository: ZalbeTecRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var sessionKey: String? = null
    var listState: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Both leading arguments are null; only this continuation is passed with state.
        return repository.fetchSessionsList(null, null, this)
    }
}
