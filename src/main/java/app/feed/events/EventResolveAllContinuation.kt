/*
 * Keeps the suspended state of an EventResolver.validateAttributes call. On each resume,
 * invokeSuspend saves the Result, sets the label's sign bit and calls validateAttributes again
 * with null and this object. The fields keep values across suspension points; among them are Int
 * counters, a collection and a ValidationRule array.
 */
package app.feed.events

import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.EventResolver
import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceAttributesDto
import com.alviren.mclaren.data.validation.model.ValidationRule
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EventResolveAllContinuation(
    val resolver: EventResolver,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Saves the Result wrapper itself, failure included, so nothing is thrown here.
        this.result = result
        // Label 3 becomes Int.MIN_VALUE + 3, which keeps the resume point in the low bits.
        this.stateLabel = stateLabel or Int.MIN_VALUE
        return resolver.validateAttributes(null, this)
    }


    var input: Any? = null
    var eventResource: EventResourceAttributesDto? = null
    var yearLabel: Int = 0
    var result: Any? = null
    var validationRule: ValidationRule? = null
    var value: Any? = null
    var limit: Int = 0
    var position: Int = 0
    var collection: Collection<*>? = null
    var total: Int = 0
    var offset: Int = 0
    var count: Int = 0
    var events: Any? = null
    var size: Int = 0
    var validationRules: Array<ValidationRule>? = null
    var elementLabel: Int = 0
    var activity: Any? = null
    var candidates: Any? = null
    var stateLabel: Int = 0

    var element: Any? = null

    var rule: Any? = null

    var session: Any? = null

    var item: Any? = null

    var cursor: Any? = null

    var attributesDto: EventResourceAttributesDto? = null

    var schedule: Any? = null



}
