/*
 * Forwards default-network events into the callbackFlow producer owned by
 * NetworkConnectivityObserver. Availability re-reads the status through the observer's provider,
 * capability changes are mapped directly, and loss emits NoNetwork.
 */
package com.alviren.mclaren.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.alviren.mclaren.domain.connectivity.ConnectivityStatus
import kotlinx.coroutines.channels.ProducerScope

class ConnectivityNetworkCallback(
    private val producerScope: ProducerScope<ConnectivityStatus>,
    private val observer: NetworkConnectivityObserver,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // trySend does not suspend on this non-coroutine thread; a value is dropped if the channel
        // is full or closed.
        producerScope.trySend(observer.statusProvider.current())
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        producerScope.trySend(ConnectivityMapper.from(networkCapabilities))
    }

    override fun onLost(network: Network) {
        producerScope.trySend(ConnectivityStatus.NoNetwork)
    }
}
