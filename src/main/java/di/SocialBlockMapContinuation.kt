/*
 * Carries the working values of a SocialBlockMapper.map call between suspensions and brings
 * control back into map on resumption. It extends the standard library's internal
 * ContinuationImpl, made reachable by the file-level suppressions. Resumption runs invokeSuspend,
 * whose return value completes the completion continuation unless it is the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.SocialBlockMapper
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.validation.model.ValidationRule
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of a suspended SocialBlockMapper.map call.
class SocialBlockMapMapContinuation(
    @JvmField val mapper: SocialBlockMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var stepIndex: Int = 0
    @JvmField var stepCount: Int = 0
    @JvmField var fieldIndex: Int = 0
    @JvmField var fieldCount: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var input: Any? = null
    /**
     * Here block is Any? but currentBlock is ContentBlockDto?.
     */
    @JvmField var block: Any? = null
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
     * For example, a label of 4 becomes 4 or Int.MIN_VALUE, which is -2147483644. The low bits
     * still carry 4.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of this continuation.
        label = label or Int.MIN_VALUE
        // Calls map, not mapSocial, with null and this object, and returns whatever it gives back.
        return (mapper::map as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
