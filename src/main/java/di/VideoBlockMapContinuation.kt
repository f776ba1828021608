/*
 * Holds the paused state of VideoBlockMapper.map across suspensions. The block, the validation
 * rules and the intermediate values live in these fields. The suppression lets the class extend
 * the library's internal ContinuationImpl. invokeSuspend records the resumed outcome and calls map
 * again with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.VideoBlockMapper
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.validation.model.ValidationRule
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class VideoBlockMapContinuation(
    val mapper: VideoBlockMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * The block handed to map, kept so it survives a suspension.
     */
    var block: ContentBlockDto? = null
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
    var label: Int = 0
    var result: Any? = null
    var results: Collection<*>? = null
    var rule: ValidationRule<*>? = null
    /**
     * Validation rule array; any index into it must stay below its size.
     */
    var rules: Array<ValidationRule<*>>? = null
    var size: Int = 0
    var startIndex: Int = 0
    var targetBlock: ContentBlockDto? = null
    var title: Any? = null
    var total: Int = 0
    var validationResult: Any? = null

    /**
     * Stores the Result, sets the sign bit of label without clearing the lower bits (4 becomes
     * 0x80000004), and re-enters map with a null first argument, so map reads its state from here.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return mapper.map(null, this)
    }
}
