/*
 * Turns a connect Config into a Transport that is ready to connect.
 */
package co.evrato.sdk.connectkit.core

import co.evrato.sdk.connectkit.core.transport.Transport
import co.evrato.sdk.connectkit.core.transport.websocket.Websocket
import co.evrato.sdk.connectkit.models.Config

/**
 * Hands out the transport for a connect [Config]: a websocket set up with the config's host,
 * ports and timeouts, made afresh for each connect and reconnect.
 */
class TransportManager(private val config: Config) {

    /**
     * Not cached: every read builds and initialises a new Websocket, so two reads give two
     * separate sockets.
     */
    val transport: Transport
        get() = Websocket().apply {
            init(
                config.host,
                config.port,
                config.securePort,
                config.connectionTimeout,
                config.inactivityTimeout
            )
        }
}
