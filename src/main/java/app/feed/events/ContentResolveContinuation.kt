/*
 * Holds the suspended state of a WrappedActivityResolver.resolveContent call, which
 * ContinuationImpl resumes through invokeSuspend. Each resume saves the unwrapped value, sets the
 * label's sign bit and calls resolveContent again with nulls and this object. The fields carry
 * state across suspension points.
 */
package app.feed.events

import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.ContentResolver
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.CountdownData
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.OverriddenContent
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.SessionData
import com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.WrappedActivityResolver
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.domain.feed.model.ScheduleEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContentResolveContinuation(
    val resolver: WrappedActivityResolver,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failure here, before resolveContent is called again.
        this.input = result.getOrThrow()
        // The low bits survive, so label 2 becomes Int.MIN_VALUE + 2.
        this.stateLabel = stateLabel or Int.MIN_VALUE
        return resolver.resolveContent(null, null, null, null, this)
    }


    var overridden: OverriddenContent? = null
    var activityItem: ActivityItemDto? = null
    var input: Any? = null
    var extra: Any? = null
    var stateLabel: Int = 0
    var contentResolver: ContentResolver? = null
    var result: Any? = null
    var countdown: CountdownData? = null
    var scheduleEvent: ScheduleEvent? = null
    var session: SessionData? = null
    var cache: Any? = null

}
