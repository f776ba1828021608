/*
 * Receives SDK connection callbacks and turns connection-state changes and incoming messages into
 * ConnectEvent values exposed through updateFlow. Poll creation is ignored. As a Koin single, one
 * instance and its flow are shared by everything that injects it.
 */
package com.alviren.mclaren.evrato.impl.listener

import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.interfaces.ConnectKitListener
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll
import com.alviren.mclaren.evrato.impl.MessageBodyParser
import com.alviren.mclaren.evrato.impl.toEvratoConnectionState
import com.alviren.mclaren.evrato.impl.toEvratoMessage
import com.alviren.mclaren.evrato.impl.model.ConnectEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import org.koin.core.annotation.Single

@Single
internal class EvratoConnectListener(
    private val bodyParser: MessageBodyParser
) : ConnectKitListener {
    /**
     * tryEmit on a StateFlow always succeeds but conflates. A slow collector sees only the latest
     * event, and a value equal to the current one is not delivered again.
     */
    private val stateFlow: MutableStateFlow<ConnectEvent> =
        MutableStateFlow(ConnectEvent.Empty)

    // Hides the initial placeholder value from collectors
    private val filteredFlow: Flow<ConnectEvent> = stateFlow
        .asStateFlow()
        .filter { it != ConnectEvent.Empty }

    /**
     * A new collector first receives the current value, meaning the most recent event, unless
     * nothing has arrived yet.
     */
    val updateFlow: Flow<ConnectEvent>
        get() = filteredFlow

    override fun onConnectionStateChanged(state: ConnectionState) {
        stateFlow.tryEmit(ConnectEvent.StateChanged(state.toEvratoConnectionState()))
    }

    override fun onMessageReceived(message: Message) {
        stateFlow.tryEmit(ConnectEvent.MessageReceived(message.toEvratoMessage(bodyParser)))
    }

    /**
     * Poll creation emits nothing.
     */
    override fun onPollCreated(poll: Poll) = Unit
}
