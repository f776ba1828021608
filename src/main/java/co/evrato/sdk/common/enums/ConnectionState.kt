package co.evrato.sdk.common.enums

/**
 * Enum class representing the connection states of the service.
 *
 * @property delay Represents the delay associated with the `CONNECTING` state. Default is 0.
 * @property reinit Indicates whether reinitialization is required. Default is `false`.
 */
enum class ConnectionState {

    /** The service is connected. */
    CONNECTED,

    /** The service is in the process of connecting. */
    CONNECTING,

    /** The service is disconnected. */
    DISCONNECTED;

    /** Delay in milliseconds associated with the CONNECTING state. */
    var delay: Long = 0

    /** Whether reinitialization is required. */
    var reinit: Boolean = false

    /**
     * Each enum entry is a single shared instance, so these factories change state seen by every
     * holder of that entry.
     */
    companion object {

        /**
         * Creates a `CONNECTED` state with reinitialization flag.
         *
         * @param reinit Whether reinitialization is required.
         * @return [ConnectionState] with `CONNECTED` state.
         */
        fun getConnectedState(reinit: Boolean): ConnectionState {
            // Returns the one CONNECTED instance, not a copy, so a later call overwrites reinit
            // for anyone already holding it.
            val state = CONNECTED
            state.reinit = reinit
            return state
        }

        /**
         * Creates a `CONNECTING` state with a specified delay.
         *
         * @param delay Delay in milliseconds.
         * @return [ConnectionState] with `CONNECTING` state.
         */
        fun getConnectingState(delay: Long): ConnectionState {
            val state = CONNECTING
            // delay stays on CONNECTING until the next call sets it, because nothing here resets
            // it.
            state.delay = delay
            return state
        }
    }
}
