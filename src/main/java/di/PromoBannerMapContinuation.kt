/*
 * Holds the working values of a PromoBannerBlockMapper.map call across suspensions and calls map
 * again when resumed. It subclasses the standard library's internal ContinuationImpl, reachable
 * only because of the file-level suppressions. Whatever map returns flows back through
 * invokeSuspend to ContinuationImpl, which resumes the completion unless the value is the
 * suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.PromoBannerBlockMapper
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.validation.model.ValidationRule
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of a suspended PromoBannerBlockMapper.map call.
internal class PromoBannerMapContinuation(
    @JvmField val mapper: PromoBannerBlockMapper,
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
     * block and currentBlock are typed ContentBlockDto? here, while the other object slots stay
     * Any?.
     */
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
     * ORing in Int.MIN_VALUE turns a label of 1 into -2147483647. The original step number is
     * still held in the low bits.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of this continuation.
        label = label or Int.MIN_VALUE
        // Calls map with null and this continuation, and returns its value unchanged to the caller
        // of invokeSuspend.
        return (mapper::map as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
