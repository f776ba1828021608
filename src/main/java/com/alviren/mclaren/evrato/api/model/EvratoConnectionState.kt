/*
 * Closed set of three connection states, each a data object whose toString returns just its name,
 * so exhaustive when checks need no else branch.
 */
package com.alviren.mclaren.evrato.api.model

sealed interface EvratoConnectionState {
    public data object Connecting : EvratoConnectionState {
        override fun toString(): String {
            return "Connecting"
        }
    }

    public data object Connected : EvratoConnectionState {
        override fun toString(): String {
            return "Connected"
        }
    }

    public data object Disconnected : EvratoConnectionState {
        override fun toString(): String {
            return "Disconnected"
        }
    }
}
