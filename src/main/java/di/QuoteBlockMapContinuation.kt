/*
 * Stores the working values of a QuoteBlockMapper.map call while it is suspended and sends control
 * back into map on resumption. It builds on the standard library's internal ContinuationImpl,
 * which the file-level suppressions make visible, so resumption goes through invokeSuspend. The
 * result of that call is forwarded to the completion continuation unless it is the suspension
 * marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.QuoteBlockMapper
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.validation.model.ValidationRule
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of a suspended QuoteBlockMapper.map call.
class QuoteBlockMapMapContinuation(
    @JvmField val mapper: QuoteBlockMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var stepIndex: Int = 0
    @JvmField var stepCount: Int = 0
    @JvmField var fieldIndex: Int = 0
    @JvmField var fieldCount: Int = 0
    @JvmField var result: Any? = null
    /**
     * Starts at 0. invokeSuspend only ORs in the sign bit and never clears it, so ORing the same
     * bit on a second resumption changes nothing.
     */
    @JvmField var label: Int = 0
    @JvmField var input: Any? = null
    @JvmField var block: ContentBlockDto? = null
    @JvmField var fieldValue: Any? = null
    @JvmField var validator: Any? = null
    @JvmField var validationScope: Any? = null
    @JvmField var currentBlock: ContentBlockDto? = null
    @JvmField var mappedValue: Any? = null
    @JvmField var partialResult: Any? = null
    @JvmField var results: Collection<*>? = null
    @JvmField var rules: Array<ValidationRule<*>>? = null
    @JvmField var ruleTarget: Any? = null
    @JvmField var ruleResult: Any? = null
    @JvmField var rule: ValidationRule<*>? = null
    @JvmField var failure: Any? = null
    @JvmField var ruleIndex: Int = 0
    @JvmField var ruleCount: Int = 0
    @JvmField var resultCount: Int = 0

    /**
     * Stores the Result before re-entering map, so the value is already in place when map runs
     * again.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of this continuation.
        label = label or Int.MIN_VALUE
        // The unchecked cast turns the bound map reference into a function of an argument and a
        // continuation, called here with null and this.
        return (mapper::map as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
