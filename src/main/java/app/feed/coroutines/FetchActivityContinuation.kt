/*
 * Holds the state of ActivityFeedRepositoryImpl.fetchActivity across suspension, including
 * activityId and the intermediate response, document and feed values. Resuming records the result
 * and calls that function again with this object as its continuation and null as its other
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.repository.ActivityFeedRepositoryImpl
import com.alviren.mclaren.dataflow.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("ClassName")
class FetchActivityContinuation(completion: Continuation<Any?>?, val repository: ActivityFeedRepositoryImpl) : ContinuationImpl(completion) {
    var label: Int = 0
    var success: ApiResponse.Success<*>? = null
    var document: Any? = null
    var feed: Any? = null
    var items: Any? = null
    var userProfile: Any? = null
    var pageToken: Any? = null
    var included: Any? = null
    var response: Any? = null
    var result: Any? = null
    var activityId: String? = null

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // The sign bit flags a resume, so the re-entered function can tell it apart from a fresh
        // call.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending repository call with this object holding its state
        return (ActivityFeedRepositoryImpl::fetchActivity as (ActivityFeedRepositoryImpl, Any?, Continuation<Any?>) -> Any?)(repository, null, this)
    }
}
