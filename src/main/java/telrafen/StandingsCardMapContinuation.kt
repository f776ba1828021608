// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package telrafen

import com.alviren.mclaren.data.apis.feed.mapper.EngagementData
import com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsCardItemMapper
import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps a suspended StandingsCardItemMapper.mapItem run between resumes, holding the payload, the
 * interim driver, team and result lists, engagement data and the feed item built so far.
 */
class StandingsCardMapContinuation(
    val mapper: StandingsCardItemMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var source: Any? = null
    var payload: StandingsCardPayloadDto? = null
    var driverList: Any? = null
    var teamList: Any? = null
    var resultList: Any? = null
    var standingsType: Any? = null
    var standings: Any? = null
    var items: Any? = null
    var engagementMap: Map<*, *>? = null
    var engagement: EngagementData? = null
    var id: String? = null
    var feedItem: FeedItemBase? = null
    var result: Any? = null
    /**
     * Label in the low bits; the sign bit added in invokeSuspend turns label 3 into -2147483645.
     */
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the mapper that this call resumes a suspended run.
        state = state or Integer.MIN_VALUE
        // Nine nulls fill the mapper's data parameters, and this object is passed last. If it
        // returns COROUTINE_SUSPENDED, the caller keeps waiting; otherwise it gets the value.
        return mapper.mapItem(
            null, null, null, null, null, null, null, null, null, this
        )
    }
}
