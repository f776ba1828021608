/*
 * Defines the closed set of updates a commentary stream can emit: connection state changes, item
 * batches, single publications, revocations and a no-data sync-complete marker.
 */
package com.alviren.mclaren.domain.commentary.model

/**
 * High-level commentary stream updates.
 */
sealed interface CommentaryUpdateEvent {
    data object Empty : CommentaryUpdateEvent

    data class ConnectionStateChanged(
        val state: CommentaryConnectionState,
    ) : CommentaryUpdateEvent

    data class ItemsReceived(
        val items: List<CommentaryItem>,
    ) : CommentaryUpdateEvent

    data class ItemPublished(
        val item: CommentaryItem,
    ) : CommentaryUpdateEvent

    /**
     * Identifies the revoked item only by its string id.
     */
    data class ItemRevoked(
        val itemId: String,
    ) : CommentaryUpdateEvent

    data object InitialSyncComplete : CommentaryUpdateEvent
}
