/*
 * Exposes connectivity as a cold Flow. Each collector registers its own default-network callback
 * and gets the current snapshot at once. It then receives callback updates until collection stops,
 * when awaitClose unregisters the callback.
 */
package com.alviren.mclaren.connectivity

import android.net.ConnectivityManager
import com.alviren.mclaren.domain.connectivity.ConnectivityObserver
import com.alviren.mclaren.domain.connectivity.ConnectivityStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.koin.core.annotation.Single

@Single
class NetworkConnectivityObserver(
    val statusProvider: ConnectivityStatusProvider,
    val connectivityManager: ConnectivityManager,
) : ConnectivityObserver {
    override val status: Flow<ConnectivityStatus> = callbackFlow {
        val callback = ConnectivityNetworkCallback(
            producerScope = this,
            observer = this@NetworkConnectivityObserver,
        )

        connectivityManager.registerDefaultNetworkCallback(callback)
        // Emitted after registration so a value arrives even when no network exists and no
        // callback fires.
        trySend(statusProvider.current())

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
