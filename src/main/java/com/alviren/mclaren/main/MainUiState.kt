/*
 * Immutable snapshot of the main screen's state. By default it has no network, no pending deep
 * link and the onboarding graph as its start destination, and start navigation is not yet
 * completed.
 */
package com.alviren.mclaren.main

import androidx.compose.runtime.Immutable
import com.alviren.mclaren.domain.connectivity.ConnectivityStatus
import com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph

@Immutable
data class MainUiState(
    val connectivityStatus: ConnectivityStatus = ConnectivityStatus.NoNetwork,
    val isLoading: Boolean = false,
    val deepLinkUrl: String? = null,
    val startDestination: Any = OnboardingGraph,
    val navigationCompleted: Boolean = false
)
