/*
 * Holds the state of a suspended ZalbeTecRepositoryImpl.buildCommentaryItems call; each resume
 * runs invokeSuspend, which hands this object straight back to that method.
 */
package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDto
import com.alviren.mclaren.data.apis.feed.repository.ZalbeTecRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for buildCommentaryItems
 */
class CommentaryItemsContinuation(
    val repository: ZalbeTecRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var commentaryState: Any? = null
    var commentaryId: Any? = null
    var sessionState: Any? = null
    var mapper: AllActivitiesDtoMapper? = null
    var activities: AllActivitiesDto? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the low bits: label 2 becomes Int.MIN_VALUE or 2, which is
        // still negative.
        label = label or Int.MIN_VALUE
        // Only the continuation carries state into the call; the three other arguments go in as
        // null.
        return repository.buildCommentaryItems(
            null,
            null,
            null,
            this
        )
    }
}
