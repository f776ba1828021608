/*
 * Keeps the locals of ActivityDtoMapper.map alive across suspensions: the DTO, item, attributes,
 * link and the ActivityItemMapper in use. Each resume stores the outcome, marks label and
 * re-enters map with this object.
 */
package feed

import com.alviren.mclaren.data.apis.feed.mapper.ActivityDtoMapper
import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ActivityDtoMapContinuation(
    val mapper: ActivityDtoMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var dtoState: Any? = null
    var itemState: Any? = null
    var attributes: ActivityItemAttributesDto? = null
    var link: String? = null
    var linkState: Any? = null
    var resultState: Any? = null
    var itemMapper: ActivityItemMapper? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        label = label or Int.MIN_VALUE
        // The DTO argument is always null on resume, and this object is the continuation.
        return mapper.map(null, this)
    }
}
