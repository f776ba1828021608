/*
 * Suspended state for WrappedActivityResolver.resolve. On resume, invokeSuspend puts the Result
 * into input, sets the label's sign bit and calls resolve again with three nulls and this object.
 * The fields keep values between suspension points.
 */
package app.feed.events

import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.ResolvedWrappedActivity
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.WrappedActivityResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WrappedActivityResolveContinuation(
    val resolver: WrappedActivityResolver,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result is stored, so a failure is not thrown at this point.
        this.input = result
        this.stateLabel = stateLabel or Int.MIN_VALUE
        return resolver.resolve(null, null, null, this)
    }


    var input: Any? = null
    var resolvedActivity: ResolvedWrappedActivity? = null
    var second: Any? = null
    var fourth: Any? = null
    var stateLabel: Int = 0
    var third: Any? = null
    var cache: Any? = null
    var item: Any? = null
    var result: Any? = null

    var first: Any? = null

}
