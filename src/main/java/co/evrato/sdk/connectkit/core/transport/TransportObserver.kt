/*
 * The callback contract a Transport reports into; messages are untyped (Any) both ways, and a send
 * failure hands back the message with a text cause.
 */
package co.evrato.sdk.connectkit.core.transport

/**
 * Told by a [Transport] what happens to its connection and its messages.
 */
interface TransportObserver {
    fun onConnected()
    fun onDisconnected()
    fun onFailedToConnect(cause: String)
    fun onFailedToSendMessage(transportMessage: Any, cause: String)
    fun onIdleTimeout()
    fun onMessageReceived(transportMessage: Any)
    fun onMessageSent(transportMessage: Any)
    fun onScheduleReconnect()
}
