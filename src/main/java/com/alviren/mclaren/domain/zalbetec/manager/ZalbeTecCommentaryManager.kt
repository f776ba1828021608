/*
 * Keeps a newest-first list of commentary items built from the repository's update stream, plus a
 * flag for the first sync and a signal for fresh items. startListening connects, then suspends
 * while collecting updateFlow, and hands each event to handleUpdateEvent, which merges, replaces
 * or removes items by id. However collection ends, by cancellation or error, the list and flag are
 * reset and the repository is disconnected.
 */
package com.alviren.mclaren.domain.zalbetec.manager

import com.alviren.mclaren.domain.commentary.LiveCommentaryRepository
import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.commentary.model.CommentaryUpdateEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Single

/**
 * Manages the live commentary connection for Race Centre live mode and keeps
 * the received commentary items, newest first, in local state for the ViewModel.
 */
@Single
class ZalbeTecCommentaryManager(
    private val liveCommentaryRepository: LiveCommentaryRepository,
) {
    private val itemsState = MutableStateFlow<List<CommentaryItem>>(emptyList())
    val commentaryItems: StateFlow<List<CommentaryItem>> = itemsState.asStateFlow()

    /**
     * With no replay, the signal reaches only active collectors; the one-slot buffer lets tryEmit
     * succeed while a collector is busy, and a further signal in that window is dropped.
     */
    private val newItemEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val newItemEvent: SharedFlow<Unit> = newItemEvents.asSharedFlow()

    private val initialSyncState = MutableStateFlow(false)
    val isInitialSyncComplete: StateFlow<Boolean> = initialSyncState.asStateFlow()

    val connectionState: StateFlow<CommentaryConnectionState> =
        liveCommentaryRepository.connectionState

    /**
     * Connects to the live commentary feed and applies its update events to local state.
     * State is cleared and the repository disconnected when listening ends.
     * If projectId or eventId is blank, does nothing.
     */
    suspend fun startListening(projectId: String, eventId: String) {
        // Blank ids return at once, so nothing connects and the finally reset does not run.
        if (projectId.isBlank() || eventId.isBlank()) return
        try {
            coroutineScope {
                liveCommentaryRepository.connect(projectId, eventId)
                liveCommentaryRepository.updateFlow
                    .collect { event ->
                        handleUpdateEvent(event)
                    }
            }
        } finally {
            itemsState.value = emptyList()
            initialSyncState.value = false
            liveCommentaryRepository.disconnect()
        }
    }

    private fun handleUpdateEvent(event: CommentaryUpdateEvent) {
        when (event) {
            is CommentaryUpdateEvent.ItemsReceived -> {
                val current = itemsState.value
                // Only ids absent from the current list are added: with current [a, b] and a batch
                // [b, c], just c is appended and the list is re-sorted.
                val newItems = event.items.filter { item -> current.none { it.id == item.id } }
                if (newItems.isNotEmpty()) {
                    itemsState.value = (current + newItems).sortedByDescending { it.originalPublishedAt }
                    // Signal new items only when the list already had content
                    if (current.isNotEmpty()) {
                        newItemEvents.tryEmit(Unit)
                    }
                }
                // Set even when the batch added nothing, so an empty first batch still ends the
                // initial sync.
                initialSyncState.value = true
            }
            CommentaryUpdateEvent.InitialSyncComplete -> {
                initialSyncState.value = true
            }
            is CommentaryUpdateEvent.ItemPublished -> {
                // Any item with the same id is dropped first, so a republished item is replaced
                // and moves to its new position; unlike a batch, this signals even on an empty
                // list.
                itemsState.value = (itemsState.value.filter { it.id != event.item.id } + event.item)
                    .sortedByDescending { it.originalPublishedAt }
                newItemEvents.tryEmit(Unit)
            }
            is CommentaryUpdateEvent.ItemRevoked -> {
                // An unknown id yields an equal list, which the state flow ignores, so collectors
                // see no update.
                itemsState.value = itemsState.value.filter { it.id != event.itemId }
            }
            is CommentaryUpdateEvent.ConnectionStateChanged -> Unit
            CommentaryUpdateEvent.Empty -> Unit
        }
    }
}
