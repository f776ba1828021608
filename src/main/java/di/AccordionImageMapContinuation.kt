/*
 * Holds the paused state of AccordionImageMapper.map so the call can be resumed later. The
 * suppression lets the file extend ContinuationImpl, which the standard library keeps internal.
 * The public fields are slots that map can read and write across suspensions. invokeSuspend stores
 * the resumed outcome and re-enters map with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.AccordionImageMapper
import com.alviren.mclaren.data.validation.model.ValidationRule
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AccordionImageMapContinuation(
    val mapper: AccordionImageMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var block: Any? = null
    var caption: Any? = null
    var content: Any? = null
    var count: Int = 0
    var current: Any? = null
    var destination: Any? = null
    var element: Any? = null
    var endIndex: Int = 0
    var index: Int = 0
    var input: Any? = null
    var itemIndex: Int = 0
    var iterator: Any? = null
    /**
     * Resume point; invokeSuspend only ORs in the sign bit and never clears it.
     */
    var label: Int = 0
    var result: Any? = null
    var results: Any? = null
    var rule: ValidationRule<*>? = null
    var rules: Any? = null
    var size: Int = 0
    var startIndex: Int = 0
    var targetBlock: Any? = null
    var title: Any? = null
    var total: Int = 0
    var validationResult: Any? = null

    /**
     * On resumption the Result is kept in result, and label gets its sign bit set with the low
     * bits intact (for example 2 becomes 2 or 0x80000000). map is then re-entered with a null
     * first argument, so everything it needs has to come from this object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return mapper.map(null, this)
    }
}
