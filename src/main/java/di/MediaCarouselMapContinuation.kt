/*
 * Keeps the working values of a MediaCarouselBlockMapper.map call between suspensions and
 * re-enters map when the coroutine resumes. It extends the standard library's internal
 * ContinuationImpl, which the file-level suppressions allow, so a resumption lands in
 * invokeSuspend. The value invokeSuspend returns is passed on to the completion continuation
 * unless it is the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.MediaCarouselBlockMapper
import com.alviren.mclaren.data.validation.model.ValidationRule
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of a suspended MediaCarouselBlockMapper.map call.
class MediaCarouselMapContinuation(
    @JvmField val mapper: MediaCarouselBlockMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var stepIndex: Int = 0
    @JvmField var stepCount: Int = 0
    @JvmField var fieldIndex: Int = 0
    @JvmField var fieldCount: Int = 0
    @JvmField var isValid: Boolean = false
    @JvmField var isComplete: Boolean = false
    /**
     * Holds the boxed Result of the latest resumption, success or failure alike. The invokeSuspend
     * parameter shadows this name, hence the this.result assignment.
     */
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var input: Any? = null
    @JvmField var block: Any? = null
    @JvmField var fieldValue: Any? = null
    @JvmField var validator: Any? = null
    @JvmField var validationScope: Any? = null
    @JvmField var currentBlock: Any? = null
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
     * Setting the sign bit keeps the low bits. For example, a label of 3 becomes 3 or
     * Int.MIN_VALUE, which is -2147483645.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of this continuation.
        label = label or Int.MIN_VALUE
        // The bound reference is cast to a raw two-argument function, so map gets null as its
        // first argument and this object as its continuation.
        return (mapper::map as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
