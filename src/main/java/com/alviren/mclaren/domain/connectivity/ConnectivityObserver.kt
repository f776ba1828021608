/*
 * Contract that exposes connectivity status as a Flow.
 */
package com.alviren.mclaren.domain.connectivity

import kotlinx.coroutines.flow.Flow

interface ConnectivityObserver {
    val status: Flow<ConnectivityStatus>
}
