/*
 * Holds the suspended state of InMemoryFeedPagingSource.loadPage: the label, the last resumed
 * value, and slots for a source, an int page key, a key object and a page that outlive a
 * suspension. On resume it calls the static loadPage with the source, null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paging

import com.alviren.mclaren.data.apis.feed.paging.InMemoryFeedPagingSource
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [InMemoryFeedPagingSource.loadPage]: keeps its saved locals and label,
 * and re-enters the function on resume.
 */
class FeedLoadContinuation(
    private val source: InMemoryFeedPagingSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // The receiver argument is the constructor's source, not savedSource.
        return InMemoryFeedPagingSource.loadPage(source, null, this)
    }

    @JvmField
    var savedSource: InMemoryFeedPagingSource? = null

    @JvmField
    var pageKey = 0

    @JvmField
    var savedKey: Any? = null

    @JvmField
    var savedPage: Any? = null
}
