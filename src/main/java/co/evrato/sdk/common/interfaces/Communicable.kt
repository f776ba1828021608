package co.evrato.sdk.common.interfaces

/**
 * Interface defining the contract for communication between kits.
 */
interface Communicable {

    /**
     * Sends a message to a specific destination asynchronously.
     *
     * @param action A string representing the action to be performed.
     * @param payload A map containing the data associated with the message.
     */
    fun sendMessage(action: String, payload: Map<String, Any>)

    /**
     * Sends a request and waits for the corresponding message asynchronously.
     *
     * @param action A string representing the action to be performed.
     * @param payload A map containing the data associated with the request.
     * @param timeout The maximum time to wait for a response, in milliseconds. Defaults to [DEFAULT_TIMEOUT].
     * @param completion A callback to handle the result of the request, which can either be a successful response or an error.
     */
    fun sendRequest(
        action: String,
        payload: Map<String, Any>,
        timeout: Long = DEFAULT_TIMEOUT,
        completion: (Result<Map<String, Any>>) -> Unit
    )

    /**
     * Used when sendRequest is called without a timeout: 5000 ms, that is five seconds. It is a
     * plain val, so Java callers reach it through the companion getter, not as a constant field.
     */
    companion object {
        /**
         * Default timeout for sendRequest operations, in milliseconds.
         */
        val DEFAULT_TIMEOUT = 5000L
    }
}
