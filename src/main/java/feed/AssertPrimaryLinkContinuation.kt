/*
 * Carries the state of ActivityItemMapper.assertPrimaryLink across suspensions: the attributes,
 * the chosen primary link and the validation rules it works through. Resuming records the outcome,
 * marks label and calls assertPrimaryLink again with this object.
 */
package feed

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.validation.model.ValidationRule

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AssertPrimaryLinkContinuation(
    val mapper: ActivityItemMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var attributesState: Any? = null
    var linksState: Any? = null
    var attributes: ActivityItemAttributesDto? = null
    var linkState: Any? = null
    var primaryState: Any? = null
    var primaryLink: Any? = null
    var primaryAttributes: ActivityItemAttributesDto? = null
    var rulesState: Any? = null
    var rulesHolder: Any? = null
    var links: Any? = null
    /**
     * The rules and their array form are saved so a rule loop can pick up at the same rule after a
     * pause.
     */
    var rules: Collection<ValidationRule>? = null
    var ruleState: Array<ValidationRule>? = null
    var ruleHolder: Any? = null
    /**
     * These integer fields hold loop positions and tallies over links and rules, so none of that
     * progress is lost while suspended.
     */
    var ruleIndex = 0
    var rule: ValidationRule? = null
    var ruleResult: Any? = null
    var result: Any? = null
    var mapperState: Any? = null
    var label = 0
    var linkIndex = 0
    var rulesIndex = 0
    var ruleCount = 0
    var validIndex = 0
    var errorCount = 0
    var ruleOffset = 0
    var checkedCount = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        label = label or Int.MIN_VALUE
        // The attributes argument is null on every resume.
        return mapper.assertPrimaryLink(null, this)
    }
}
