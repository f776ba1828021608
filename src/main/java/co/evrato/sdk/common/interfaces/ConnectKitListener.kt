/*
 * A callback contract for the connect kit: connection state changes, incoming channel messages and
 * new polls each arrive through their own method.
 */
package co.evrato.sdk.common.interfaces

import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll

/**
 * Told by the connect kit about its connection, the messages of its channels and new polls.
 */
interface ConnectKitListener {
    fun onConnectionStateChanged(state: ConnectionState)

    fun onMessageReceived(message: Message)

    fun onPollCreated(poll: Poll)
}
