package app.zalbetec

import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState

class CommentaryStateReducer {
    // A connected state is reported as connecting until the second flag is set
    fun reduce(prev: CommentaryConnectionState, success: Boolean) = when {
        // Only Connected is changed; every other state passes through, whatever success is.
        prev == CommentaryConnectionState.Connected && !success -> CommentaryConnectionState.Connecting
        else -> prev
    }
}
