/*
 * Keeps the locals of a suspended merchandise-item payload coroutine and resumes it. The mapper
 * saves its state in these fields before suspending, and invokeSuspend records the outcome, marks
 * the label and calls fetchPayloadResult again with this object.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.mapper.cards.MerchandiseItemCardMapper
import com.alviren.mclaren.data.apis.feed.model.cards.ActivityItemAttributesPayloadDto
import com.alviren.mclaren.data.validation.model.ValidationRule
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspend state for [MerchandiseItemCardMapper.fetchPayloadResult]. */
class MerchandiseItemCardContinuation(val mapper: MerchandiseItemCardMapper, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * These slots are owned by the mapper, which writes them before a suspension and reads them
     * back on resume.
     */
    var ordinal: Int = 0
    var offset: Int = 0
    var total: Int = 0
    var remaining: Int = 0
    var start: Int = 0
    var end: Int = 0
    var step: Int = 0
    var result: Any? = null
    var label: Int = 0
    var source: Any? = null
    var target: Any? = null
    var cursor: Any? = null
    var primaryAttributes: ActivityItemAttributesPayloadDto? = null
    var pageToken: Any? = null
    var mappedItem: Any? = null
    var heldItem: Any? = null
    var secondaryAttributes: ActivityItemAttributesPayloadDto? = null
    var batch: Any? = null
    var iterator: Any? = null
    var collected: Collection<*>? = null
    var rules: Array<ValidationRule?>? = null
    var validated: Any? = null
    var errors: Any? = null
    var firstRule: ValidationRule? = null
    var warning: Any? = null
    var flags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top-bit OR turns a label of 3 into -2147483645, and the low bits still hold the
        // resume point.
        this.label = this.label or Int.MIN_VALUE
        return mapper.fetchPayloadResult(null, this)
    }
}
