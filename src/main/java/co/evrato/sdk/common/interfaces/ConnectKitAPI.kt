package co.evrato.sdk.common.interfaces

import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Signature

/**
 * Interface for communication and interaction with the Connect service.
 * Defines methods for handling connection lifecycle, event listeners, message transmission, and session management.
 */
interface ConnectKitAPI: EvratoKit {
    /**
     * The connection state of the Connect service.
     */
    val state: ConnectionState

    /**
     * The unique session ID for the current connection.
     * Can be null if not connected or if the session ID has not been assigned yet.
     */
    val sessionId: String?

    /**
     * The server time for connect
     */
    val serverTime: Long

    /**
     * Opens a connection to the Connect service using the specified configuration URL.
     * @param configUrl The URL of the configuration for the connection.
     */
    fun open(configUrl: String)

    /**
     * Logs in to the Connect service with the given signature and completion callback.
     * @param signature The digital signature required for login authentication.
     * @param completion A callback to be invoked with the result of the login attempt, or null.
     */
    fun login(signature: Signature, completion: ((Boolean) -> Unit)?)

    /**
     * Adds a listener to the Connect service.
     * @param listener The listener to be added.
     */
    fun add(listener: ConnectKitListener)

    /**
     * Removes a listener from the Connect service.
     * @param listener The listener to be removed.
     */
    fun remove(listener: ConnectKitListener)

    /**
     * Subscribes to a specified channel for receiving messages.
     * @param channelId The ID of the channel to subscribe to.
     */
    fun subscribe(channelId: String)

    /**
     * Unsubscribes from a specified channel to stop receiving messages.
     * @param channelId The ID of the channel to unsubscribe from.
     */
    fun unsubscribe(channelId: String)

    /**
     * Sends a message to the Connect service.
     * @param message The message to be sent.
     */
    fun send(message: Message)

    /**
     * Sets whether to use WebSockets for communication.
     * @param useWss True if WebSockets should be used.
     */
    fun setWssSupport(useWss: Boolean)

    /**
     * Votes on one or more options in a poll.
     * @param pollId The ID of the poll.
     * @param options The list of option indices to vote for.
     * @param votes The list of vote values corresponding to each option.
     */
    fun vote(pollId: String, options: List<Int>, votes: List<Int>)

    /**
     * Closes the current connection to the Connect service.
     */
    override fun close()

    /**
     * TAG is the simple class name of this interface, read once through reflection when the
     * companion is first used, so it reads "ConnectKitAPI" for every implementation rather than
     * the implementing class's name. It is a plain val, not a const, so Java callers reach it
     * through the companion getter. It can be passed straight to Logger as its tag.
     */
    companion object {
        /** Tag used for logging and debugging purposes. */
        val TAG = ConnectKitAPI::class.java.simpleName
    }
}
