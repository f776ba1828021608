/*
 * Turns Android network capabilities into the domain ConnectivityStatus. Null capabilities become
 * NoNetwork. Anything else becomes Connected, with its type taken from the first matching
 * transport, checked in the order Wi-Fi, cellular, Ethernet, then OTHER. Every connected branch
 * fills validation and bandwidth the same way, so only the type differs between them.
 */
package com.alviren.mclaren.connectivity

import android.net.NetworkCapabilities
import com.alviren.mclaren.domain.connectivity.ConnectivityStatus

object ConnectivityMapper {
    fun from(capabilities: NetworkCapabilities?): ConnectivityStatus = when {
        // Null comes from getNetworkCapabilities, for example when there is no active network.
        capabilities == null -> ConnectivityStatus.NoNetwork
        // The order of the checks decides the type: a network reporting both Wi-Fi and cellular is
        // WIFI. A bandwidth of 0 or less becomes null rather than 0.
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityStatus.Connected(
            type = ConnectivityStatus.Connected.Type.WIFI,
            isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
            bandwidthUpKbps = capabilities.linkUpstreamBandwidthKbps.takeIf { it > 0 },
            bandwidthDownKbps = capabilities.linkDownstreamBandwidthKbps.takeIf { it > 0 },
        )
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityStatus.Connected(
            type = ConnectivityStatus.Connected.Type.CELLULAR,
            isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
            bandwidthUpKbps = capabilities.linkUpstreamBandwidthKbps.takeIf { it > 0 },
            bandwidthDownKbps = capabilities.linkDownstreamBandwidthKbps.takeIf { it > 0 },
        )
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectivityStatus.Connected(
            type = ConnectivityStatus.Connected.Type.ETHERNET,
            isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
            bandwidthUpKbps = capabilities.linkUpstreamBandwidthKbps.takeIf { it > 0 },
            bandwidthDownKbps = capabilities.linkDownstreamBandwidthKbps.takeIf { it > 0 },
        )
        else -> ConnectivityStatus.Connected(
            type = ConnectivityStatus.Connected.Type.OTHER,
            isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
            bandwidthUpKbps = capabilities.linkUpstreamBandwidthKbps.takeIf { it > 0 },
            bandwidthDownKbps = capabilities.linkDownstreamBandwidthKbps.takeIf { it > 0 },
        )
    }
}
