/*
 * Contract for a source that exposes update events as a Flow and accepts suspending interact and
 * cleanUp calls.
 */
package com.alviren.mclaren.evrato.api.datasource

import com.alviren.mclaren.evrato.api.model.EvratoEventId
import com.alviren.mclaren.evrato.api.model.EvratoUpdateEvent
import kotlinx.coroutines.flow.Flow

interface EvratoDataSource {
    val updateFlow: Flow<EvratoUpdateEvent>
    suspend fun interact(projectId: String, eventId: EvratoEventId? = null)
    suspend fun cleanUp()
}
