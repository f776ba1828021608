/*
 * The contract for the link to the connect server. TransportManager calls init with the host,
 * ports and timeouts before handing a transport out. Results of connect and send come back through
 * the observer given to connect.
 */
package co.evrato.sdk.connectkit.core.transport

/**
 * A connection to the connect server that carries messages both ways.
 */
interface Transport {
    fun init(
        host: String?,
        port: Int,
        securePort: Int,
        connectionTimeoutSeconds: Int,
        inactivityTimeoutSeconds: Int
    )

    /** Connects after [delayMillis] (0: at once) and reports to [transportObserver]. */
    fun connect(delayMillis: Long, transportObserver: TransportObserver)

    fun disconnect()

    fun sendTransportMessage(transportMessage: Any)
}
