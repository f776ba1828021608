/*
 * States of a commentary connection; only the error state carries data, a message text.
 */
package com.alviren.mclaren.domain.zalbetec.model

sealed interface CommentaryConnectionState {
    data object Disconnected : CommentaryConnectionState
    data object Connecting : CommentaryConnectionState
    data object Connected : CommentaryConnectionState
    data class Error(val message: String) : CommentaryConnectionState
}
