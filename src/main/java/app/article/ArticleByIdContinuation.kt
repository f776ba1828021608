@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.article

import com.alviren.mclaren.data.apis.article.repository.ArticleRepositoryImpl
import com.alviren.mclaren.dataflow.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds fetchArticleById's locals and resume point between suspensions. Each resume re-enters that
 * function with this object, so the stored fields carry over.
 */
internal class ArticleByIdContinuation(
    val repository: ArticleRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var articleId: String? = null
    var success: ApiResponse.Success<*>? = null
    var dataBuffer: Any? = null
    var cachedBody: Any? = null
    var cachedHeader: Any? = null
    var cachedFooter: Any? = null
    var suspendResult: Any? = null
    var stateLabel = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, so the failure completes the caller's continuation.
        suspendResult = result.getOrThrow()
        // The sign bit tells fetchArticleById that it is resuming with this continuation.
        stateLabel = stateLabel or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val fetchArticleById = repository::fetchArticleById as (String?, Continuation<Any?>) -> Any?
        return fetchArticleById(null, this)
    }
}
