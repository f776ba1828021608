/*
 * Suspended state for EventResolver.resolve. On each resume, invokeSuspend keeps the Result, sets
 * the label's sign bit and calls resolve again with two nulls and itself.
 */
package app.feed.events

import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.EventResolver
import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EventResolveContinuation(
    val resolver: EventResolver,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {


    var cards: Any? = null
    var activity: Any? = null
    var eventResource: EventResourceDto? = null
    var resolvedItem: Any? = null
    var stateLabel = 0
    var result: Any? = null
    var input: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateLabel = stateLabel or Int.MIN_VALUE
        // If resolve returns COROUTINE_SUSPENDED, the coroutine keeps waiting; any other value
        // completes it.
        return resolver.resolve(null, null, this)
    }
}
