/*
 * Holds the suspended state of buildArticleCarousel and resumes it. invokeSuspend stores the
 * incoming outcome, sets the label's top bit and calls the builder again, passing this object as
 * its continuation.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.mapper.cards.ArticleCarouselItemMapper
import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCarouselPayloadDto
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ArticleCarouselPayloadContinuation(
    val mapper: ArticleCarouselItemMapper,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var source: Any? = null
    var target: Any? = null
    var cursor: Any? = null
    var page: Any? = null
    var batch: Any? = null
    var payload: ArticleCarouselPayloadDto? = null
    var item: Any? = null
    var feedItem: FeedItemBase? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Seven nulls go in as ordinary arguments, so the resumed call depends on the fields
        // above.
        return mapper.buildArticleCarousel(null, null, null, null, null, null, null, this)
    }
}
