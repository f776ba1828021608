/*
 * Sealed set of commentary updates, so a when over it can be exhaustive and a new case fails to
 * compile until each such when handles it.
 */
package com.alviren.mclaren.domain.zalbetec.model

/** A Race Centre-scoped commentary update. */
internal sealed interface CommentaryUpdateEvent {
    data class ItemsReceived(val items: List<CommentaryItem>) : CommentaryUpdateEvent

    data class ItemPublished(val item: CommentaryItem) : CommentaryUpdateEvent

    data class ItemRevoked(val itemId: String) : CommentaryUpdateEvent

    data class ConnectionStateChanged(val state: CommentaryConnectionState) : CommentaryUpdateEvent

    data object Empty : CommentaryUpdateEvent
}
