/*
 * Commentary connection contract: connect for a project and event, disconnect, and observe state
 * and updates through two flows.
 */
package com.alviren.mclaren.domain.zalbetec.repository

import com.alviren.mclaren.domain.zalbetec.model.CommentaryConnectionState
import com.alviren.mclaren.domain.zalbetec.model.CommentaryUpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Race Centre commentary connection and its stream of updates. */
internal interface CommentaryRepository {
    /**
     * As a StateFlow it always holds a value, so a new collector gets the current state at once.
     */
    val connectionState: StateFlow<CommentaryConnectionState>
    val updateFlow: Flow<CommentaryUpdateEvent>

    suspend fun connect(projectId: String, eventId: String)

    suspend fun disconnect()
}
