/*
 * Carries the paused state of ActivityItemMapper.checkTierAccessFailure, including the Tier being
 * checked. Each resume stores the outcome, marks label and re-enters the method with this object.
 */
package feed

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.domain.common.model.Tier

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CheckTierAccessContinuation(
    val mapper: ActivityItemMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var tierState: Any? = null
    var accessState: Any? = null
    var tier: Tier? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        label = label or Int.MIN_VALUE
        // All three arguments go as null; only this object carries state into the re-entered call.
        return mapper.checkTierAccessFailure(null, null, null, this)
    }
}
