/*
 * Keeps a ZalbeTecRepositoryImpl.fetchSession call resumable. Its many public fields are typed
 * loosely (Any?, List<*>, ArrayList<*>) so any value fits, and only result and label are read or
 * written in this class. Each resume runs invokeSuspend, which stores the outcome and calls
 * fetchSession again with null as the first argument and this object as the continuation.
 */
package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionMapper
import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecLapsDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecSessionAttributesDto
import com.alviren.mclaren.data.apis.feed.repository.ZalbeTecRepositoryImpl
import com.alviren.mclaren.dataflow.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for ZalbeTecRepositoryImpl.fetchSession
 * Keeps its state across suspension points
 */
class SessionContinuation(
    val repository: ZalbeTecRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var id: String? = null
    var sessionState: Any? = null
    var responseState: ApiResponse.Success? = null
    var listState: Any? = null
    var sessionData: Any? = null
    var timingState: Any? = null
    var attributesState: Any? = null
    var mapper: ZalbeTecSessionMapper? = null
    var attributes: ZalbeTecSessionAttributesDto? = null
    var sessionName: String? = null
    var laps: ZalbeTecLapsDto? = null
    var drivers: List<*>? = null
    var collectedSessions: ArrayList<*>? = null
    var sessions: ArrayList<*>? = null
    var sessionItems: List<*>? = null
    var liveState: Any? = null
    var driversState: Any? = null
    var lapsState: Any? = null
    var cacheState: Any? = null
    var parsedState: Any? = null
    var mappedState: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is added without clearing the step: label 3 becomes Int.MIN_VALUE or 3.
        label = label or Int.MIN_VALUE
        return repository.fetchSession(null, this)
    }
}
