/*
 * Closed set of connection states for the commentary feed; being sealed, a when over it can cover
 * every case without an else branch.
 */
package com.alviren.mclaren.domain.commentary.model

sealed interface CommentaryConnectionState {

    data object Disconnected : CommentaryConnectionState

    data object Connecting : CommentaryConnectionState

    data object Connected : CommentaryConnectionState

    data class Error(val message: String) : CommentaryConnectionState
}
