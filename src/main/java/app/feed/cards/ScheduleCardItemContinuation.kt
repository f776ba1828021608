/*
 * Saves the locals of mapEvents for a schedule card across a suspension, including lists, an
 * iterator and event attributes. invokeSuspend records the resumed outcome, sets the label's top
 * bit and re-enters mapEvents with this object.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.mapper.cards.ScheduleCardItemMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceAttributesDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ScheduleCardItemContinuation(
    val mapper: ScheduleCardItemMapper,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var ordinal: Int = 0
    var result: Any? = null
    var label: Int = 0
    var activityItem: ActivityItemDto? = null
    var source: Any? = null
    var list: List<*>? = null
    var list2: List<*>? = null
    var item: Any? = null
    var entry: Any? = null
    var pending: Any? = null
    var collection: Collection<*>? = null
    var current: Any? = null
    /**
     * Keeping the iterator in a field lets a resumed walk continue past the suspension point.
     */
    var iterator: Iterator<*>? = null
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var title: kotlin.String? = null
    var attributes: EventResourceAttributesDto? = null
    var offset: Int = 0
    var total: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // All three ordinary arguments are null, so mapEvents must find its state in the fields
        // above.
        return mapper.mapEvents(null, null, null, this)
    }
}
