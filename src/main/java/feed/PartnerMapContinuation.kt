/*
 * Holds the paused state of PartnerMapper.map, including the PartnerPayloadDto it is mapping. Each
 * resume stores the outcome, marks label and re-enters map with this object.
 */
package feed

import com.alviren.mclaren.data.apis.feed.mapper.PartnerMapper
import com.alviren.mclaren.data.apis.feed.model.PartnerPayloadDto

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PartnerMapContinuation(
    val mapper: PartnerMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var payload: PartnerPayloadDto? = null
    var payloadState: Any? = null
    var resultState: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        label = label or Int.MIN_VALUE
        // The payload argument is null on every resume.
        return mapper.map(null, this)
    }
}
