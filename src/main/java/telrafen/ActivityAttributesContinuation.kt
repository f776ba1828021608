// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package telrafen

import com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsCardItemMapper
import com.alviren.mclaren.data.apis.feed.model.cards.ActivityItemAttributesPayloadDto
import com.alviren.mclaren.data.validation.model.ValidationRule
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps a suspended StandingsCardItemMapper.validateAttributes run alive between resumes: the
 * payload, rule array, loop counters and partial results are stored in these fields while it
 * waits.
 */
class ActivityAttributesContinuation(
    val mapper: StandingsCardItemMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var payload: ActivityItemAttributesPayloadDto? = null
    var pendingItems: Any? = null
    var attributes: ActivityItemAttributesPayloadDto? = null
    var value: Any? = null
    var rules: Array<ValidationRule>? = null
    var size: Int = 0
    var currentRule: Any? = null
    var rule: ValidationRule? = null
    var errors: Any? = null
    var messages: Any? = null
    var target: Any? = null
    var source: Any? = null
    var element: Any? = null
    var outcome: Any? = null
    var accumulator: Any? = null
    var entry: Any? = null
    var collected: Collection<*>? = null
    var count: Int = 0
    var index: Int = 0
    var startIndex: Int = 0
    var endIndex: Int = 0
    var position: Int = 0
    var total: Int = 0
    var ruleIndex: Int = 0
    var result: Any? = null
    /**
     * The low bits hold the resume label; invokeSuspend ORs in the sign bit, so label 2 becomes
     * MIN_VALUE + 2, which is -2147483646.
     */
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // For a failed result, Result.value is the failure wrapper rather than a plain value.
        this.result = result.value
        // The sign bit tells the mapper that this call resumes a suspended run.
        state = state or Integer.MIN_VALUE
        // The return value goes back to ContinuationImpl.resumeWith: COROUTINE_SUSPENDED means
        // wait for the next resume, and any other value completes the caller.
        return mapper.validateAttributes(null, this)
    }
}
