/*
 * Adapts an Evrato data source into the commentary domain by translating its update events into
 * commentary events and tracking connection state in a StateFlow. Connection-state events do two
 * things: they update that StateFlow and they are also emitted downstream. Because that update
 * happens inside the flow's map step, it only takes effect while updateFlow is being collected.
 * connect sets Connecting before calling interact and records Error if it throws. disconnect
 * cleans up the source first, then sets Disconnected.
 */
package com.alviren.mclaren.data.apis.commentary

import com.alviren.mclaren.data.apis.commentary.mapper.CommentaryMapper
import com.alviren.mclaren.domain.commentary.LiveCommentaryRepository
import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState
import com.alviren.mclaren.domain.commentary.model.CommentaryUpdateEvent
import com.alviren.mclaren.evrato.api.datasource.EvratoDataSource
import com.alviren.mclaren.evrato.api.model.EvratoConnectionState
import com.alviren.mclaren.evrato.api.model.EvratoEventId
import com.alviren.mclaren.evrato.api.model.EvratoUpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single(binds = [LiveCommentaryRepository::class])
class LiveCommentaryRepositoryImpl(
    private val evratoDataSource: EvratoDataSource,
    private val commentaryMapper: CommentaryMapper
) : LiveCommentaryRepository {

    /**
     * Starts Disconnected and is written by connect, disconnect and mapEvratoEvent.
     */
    private val _connectionState = MutableStateFlow<CommentaryConnectionState>(CommentaryConnectionState.Disconnected)
    override val connectionState: StateFlow<CommentaryConnectionState> = _connectionState.asStateFlow()

    /**
     * Empty events are dropped both before and after mapping, so collectors never receive Empty;
     * for example, a DidPublishElement whose mapElement returns null is discarded here.
     */
    override val updateFlow: Flow<CommentaryUpdateEvent> =
        evratoDataSource.updateFlow
            .filter { it !is EvratoUpdateEvent.Empty }
            .map { evratoEvent -> mapEvratoEvent(evratoEvent) }
            .filter { it !is CommentaryUpdateEvent.Empty }

    private suspend fun mapEvratoEvent(evratoEvent: EvratoUpdateEvent): CommentaryUpdateEvent {
        return when (evratoEvent) {
            is EvratoUpdateEvent.DidReceiveUpdate,
            is EvratoUpdateEvent.DidChangeState,
            is EvratoUpdateEvent.Empty -> CommentaryUpdateEvent.Empty
            is EvratoUpdateEvent.DidChangeConnectionState -> {
                // Each source connection state maps one to one onto a commentary state.
                val commentaryState = when (evratoEvent.state) {
                    EvratoConnectionState.Disconnected -> CommentaryConnectionState.Disconnected
                    EvratoConnectionState.Connecting -> CommentaryConnectionState.Connecting
                    EvratoConnectionState.Connected -> CommentaryConnectionState.Connected
                }
                // This write is a side effect of mapping, so it happens alongside emitting
                // ConnectionStateChanged.
                _connectionState.value = commentaryState
                CommentaryUpdateEvent.ConnectionStateChanged(commentaryState)
            }
            is EvratoUpdateEvent.DidPublishElements -> {
                val items = commentaryMapper.mapElements(evratoEvent.elements)
                // An empty mapped list is reported as InitialSyncComplete instead of
                // ItemsReceived, regardless of how many elements the source sent.
                if (items.isEmpty()) {
                    CommentaryUpdateEvent.InitialSyncComplete
                } else {
                    CommentaryUpdateEvent.ItemsReceived(items)
                }
            }
            is EvratoUpdateEvent.DidPublishElement -> {
                val item = commentaryMapper.mapElement(evratoEvent.element)
                if (item != null) {
                    CommentaryUpdateEvent.ItemPublished(item)
                } else {
                    CommentaryUpdateEvent.Empty
                }
            }
            is EvratoUpdateEvent.DidRevokeElement -> {
                // Only the inner id string is passed on, not the whole element.
                CommentaryUpdateEvent.ItemRevoked(evratoEvent.element.id.id)
            }
        }
    }

    override suspend fun connect(projectId: String, eventId: String) {
        // Connecting is set before the suspending interact call; Connected arrives only later
        // through updateFlow.
        _connectionState.value = CommentaryConnectionState.Connecting
        try {
            evratoDataSource.interact(projectId, EvratoEventId(eventId))
        } catch (e: Exception) {
            // Uses the exception's message, or "Connection failed" when the message is null.
            _connectionState.value = CommentaryConnectionState.Error(e.message ?: "Connection failed")
        }
    }

    override suspend fun disconnect() {
        // cleanUp runs first, so if it throws, the state is left unchanged.
        evratoDataSource.cleanUp()
        _connectionState.value = CommentaryConnectionState.Disconnected
    }
}
