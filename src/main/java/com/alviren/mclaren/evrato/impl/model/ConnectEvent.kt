/*
 * Models connection events as a closed set: no event, a received message, or a change of
 * connection state.
 */
package com.alviren.mclaren.evrato.impl.model

import com.alviren.mclaren.evrato.api.model.EvratoConnectionState
import com.alviren.mclaren.evrato.api.model.EvratoMessage

internal sealed interface ConnectEvent {
    data object Empty: ConnectEvent

    data class MessageReceived(
        val message: EvratoMessage
    ): ConnectEvent

    data class StateChanged(
        val state: EvratoConnectionState
    ): ConnectEvent
}
