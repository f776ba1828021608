/*
 * Contract for a live commentary feed opened for one project and event, exposing connection state
 * and a stream of update events.
 */
package com.alviren.mclaren.domain.commentary

import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState
import com.alviren.mclaren.domain.commentary.model.CommentaryUpdateEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface LiveCommentaryRepository {

    /**
     * As a StateFlow it always holds a current value, which a new collector receives at once.
     */
    val connectionState: StateFlow<CommentaryConnectionState>

    val updateFlow: Flow<CommentaryUpdateEvent>

    suspend fun connect(projectId: String, eventId: String)

    suspend fun disconnect()
}
