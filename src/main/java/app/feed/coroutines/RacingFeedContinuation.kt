/*
 * Lets RacingRepositoryImpl.fetchRacingFeed suspend and continue: the repository is fixed at
 * construction, the completion goes to ContinuationImpl, and invokeSuspend re-enters
 * fetchRacingFeed with this object.
 */
package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.repository.RacingRepositoryImpl
import com.alviren.mclaren.dataflow.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for fetchRacingFeed
 */
class RacingFeedContinuation(
    val repository: RacingRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var feedState: Any? = null
    var response: ApiResponse.Success? = null
    var racingState: Any? = null
    var parsedState: Any? = null
    var itemsState: Any? = null
    var cacheState: Any? = null
    var resultState: Any? = null
    var result: Any? = null
    var label: Int = 0

    /**
     * The value fetchRacingFeed returns is handed back as the result of this resume step.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.fetchRacingFeed(this)
    }
}
