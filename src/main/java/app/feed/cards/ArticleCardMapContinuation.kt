/*
 * Carries the state of a suspended article-card map call. invokeSuspend stores the resumed
 * outcome, sets the label's top bit and re-enters mapper.map with this object, so the call
 * continues from the saved fields.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.mapper.EngagementData
import com.alviren.mclaren.data.apis.feed.mapper.cards.ArticleCardItemMapper
import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCardPayloadDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ArticleCardMapContinuation(
    val mapper: ArticleCardItemMapper,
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
    var payload: ArticleCardPayloadDto? = null
    var engagement: EngagementData? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // All seven ordinary arguments are null, so the resumed map call takes what it needs from
        // this object.
        return mapper.map(null, null, null, null, null, null, null, this)
    }
}
