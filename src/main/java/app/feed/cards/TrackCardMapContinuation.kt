/*
 * Holds the state of a suspended track-card map call. invokeSuspend stores the resumed outcome,
 * sets the label's top bit and re-enters mapper.map with this object.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.mapper.cards.TrackCardItemMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TrackCardMapContinuation(
    val mapper: TrackCardItemMapper,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var source: Any? = null
    var target: Any? = null
    var cursor: Any? = null
    var page: Any? = null
    var batch: Any? = null
    var item: Any? = null
    var card: Any? = null
    var attributes: Any? = null
    var mapped: Any? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Seven nulls fill the ordinary arguments, and the resumed call reads its state from this
        // object.
        return mapper.map(null, null, null, null, null, null, null, this)
    }
}
