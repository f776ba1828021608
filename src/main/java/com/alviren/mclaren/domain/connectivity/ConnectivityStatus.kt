/*
 * Models the default network as either absent or connected. A connection carries its transport
 * type, whether the platform validated it, and optional upload and download bandwidth estimates in
 * kbps.
 */
package com.alviren.mclaren.domain.connectivity

/**
 * Connectivity of the default network, as emitted by [ConnectivityObserver].
 */
sealed interface ConnectivityStatus {

    data object NoNetwork : ConnectivityStatus

    /**
     * Bandwidths are null when the platform reports no estimate.
     */
    data class Connected(
        val type: Type,
        val isValidated: Boolean,
        val bandwidthUpKbps: Int?,
        val bandwidthDownKbps: Int?,
    ) : ConnectivityStatus {

        enum class Type {
            WIFI,
            CELLULAR,
            ETHERNET,
            OTHER,
        }
    }
}
