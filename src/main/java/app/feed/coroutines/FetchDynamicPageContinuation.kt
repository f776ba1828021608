/*
 * Keeps a DynamicPageRepositoryImpl.fetchDynamicPage call resumable: the caller's continuation is
 * passed to ContinuationImpl, and whatever fetchDynamicPage returns from invokeSuspend becomes the
 * outcome of this resume.
 */
package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.model.DynamicPageAttributesDto
import com.alviren.mclaren.data.apis.feed.repository.DynamicPageRepositoryImpl
import com.alviren.mclaren.dataflow.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for DynamicPageRepositoryImpl.fetchDynamicPage
 * Keeps its state across suspension points
 */
class FetchDynamicPageContinuation(
    val repository: DynamicPageRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var pageId: String? = null
    var dynamicPageState: Any? = null
    var attributesState: Any? = null
    var contentState: Any? = null
    var successResponse: ApiResponse.Success? = null
    var lapsState: Any? = null
    var sessionState: Any? = null
    var attributes: DynamicPageAttributesDto? = null
    var result: Any? = null
    /**
     * invokeSuspend writes the resume outcome here, so the result field above is not touched by
     * invokeSuspend.
     */
    var invokeResult: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        invokeResult = result
        label = label or Int.MIN_VALUE
        // The first argument is null, so only this object carries state back into the call.
        return repository.fetchDynamicPage(null, this)
    }
}
