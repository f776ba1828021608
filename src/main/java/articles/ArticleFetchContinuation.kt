/*
 * Holds the resumable state of a suspended fetchArticle call on the given ArticleRemoteDataSource:
 * nullable and Int slots that start at null and 0, the latest resume result, and a label recording
 * where execution stopped. When resumed, invokeSuspend stores the result, flags the label and
 * calls fetchArticle again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package articles

import com.alviren.mclaren.data.apis.article.remote.ArticleRemoteDataSource

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ArticleFetchContinuation(
    private val remoteSource: ArticleRemoteDataSource,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var spillA: Any? = null
    var spillB: Any? = null
    var spillC: Any? = null
    var spillD: Any? = null
    var spillE: Any? = null
    var spillF: Any? = null
    var spillG: Any? = null
    var spillH: Any? = null
    var spillI: Any? = null
    var spillJ: Any? = null
    var spillK: Any? = null
    var spillL: Int = 0
    var spillM: Int = 0
    var spillN: Int = 0
    var spillO: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the frame as resumed, then re-enter the suspending function with it.
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val reenter = remoteSource::fetchArticle as (Any?, Continuation<Any?>) -> Any?
        return reenter(null, this)
    }
}
