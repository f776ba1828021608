package app.contextmenu

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import kotlinx.coroutines.channels.Channel

/**
 * Implementation of [TextContextMenuSession].
 *
 * Represents an active context menu session. Provides a mechanism to close
 * the session via [close].
 *
 * @param dataProvider The data provider for this session.
 */
internal class ContextMenuSession(
    val dataProvider: TextContextMenuDataProvider
) : TextContextMenuSession {

    /**
     * Rendezvous channel: a send succeeds only while a receiver is already waiting.
     */
    val closeChannel = Channel<Unit>()

    /**
     * If nothing is receiving, trySend fails and this close signal is dropped.
     */
    override fun close() {
        // Use trySend to ensure non-blocking execution
        closeChannel.trySend(Unit)
    }

}
