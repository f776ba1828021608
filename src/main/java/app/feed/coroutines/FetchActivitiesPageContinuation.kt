/*
 * Holds the state of ActivityFeedRepositoryImpl.fetchActivitiesPage while it is suspended, keeping
 * its label and the locals it needs across suspension points. Resuming stores the result and calls
 * that function again with this object as its continuation, passing null as its other argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.repository.ActivityFeedRepositoryImpl
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiDocument
import com.alviren.mclaren.dataflow.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("ClassName")
class FetchActivitiesPageContinuation(completion: Continuation<Any?>?, val repository: ActivityFeedRepositoryImpl) : ContinuationImpl(completion) {
    var label: Int = 0
    var success: ApiResponse.Success<*>? = null
    var document: JsonApiDocument<*>? = null
    var feed: Any? = null
    var items: Any? = null
    var userProfile: Any? = null
    var included: Any? = null
    var pageToken: String? = null
    var result: Any? = null
    var response: Any? = null

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // Setting the sign bit marks the object as resumed, which the re-entered function can test
        // to reuse it instead of starting fresh.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending repository call with this object holding its state
        return (ActivityFeedRepositoryImpl::fetchActivitiesPage as (ActivityFeedRepositoryImpl, Any?, Continuation<Any?>) -> Any?)(repository, null, this)
    }
}
