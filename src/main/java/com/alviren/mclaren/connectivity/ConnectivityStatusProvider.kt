/*
 * Takes a one-off snapshot of the active network's capabilities and maps it with
 * ConnectivityMapper, shared as a Koin singleton.
 */
package com.alviren.mclaren.connectivity

import android.net.ConnectivityManager
import com.alviren.mclaren.domain.connectivity.ConnectivityStatus
import org.koin.core.annotation.Single

@Single
class ConnectivityStatusProvider(
    private val connectivityManager: ConnectivityManager,
) {
    fun current(): ConnectivityStatus {
        val capabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork,
        )

        return ConnectivityMapper.from(capabilities)
    }
}
