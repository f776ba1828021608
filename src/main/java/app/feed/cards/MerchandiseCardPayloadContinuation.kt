/*
 * Holds the suspended state of buildCard for a merchandise card, including a list slot.
 * invokeSuspend stores the resumed outcome, sets the label's top bit and calls buildCard again
 * with this object.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.mapper.cards.MerchandiseCardMapper
import com.alviren.mclaren.data.apis.feed.model.cards.MerchandiseCardPayloadDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MerchandiseCardPayloadContinuation(
    val mapper: MerchandiseCardMapper,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var source: Any? = null
    var target: Any? = null
    var cursor: Any? = null
    var page: Any? = null
    var batch: Any? = null
    var payload: MerchandiseCardPayloadDto? = null
    var item: Any? = null
    var list: List<*>? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Every ordinary argument is null, so the resumed build relies on the fields above for its
        // state.
        return mapper.buildCard(null, null, null, null, null, null, null, this)
    }
}
