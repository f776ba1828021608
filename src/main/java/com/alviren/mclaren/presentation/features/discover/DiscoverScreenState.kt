/*
 * Immutable Discover UI state; defaults give the name "Discover" and not loading.
 */
package com.alviren.mclaren.presentation.features.discover

import com.alviren.mclaren.mvi.state.State

data class DiscoverScreenState(
    val name: String = "Discover",
    val isLoading: Boolean = false,
) : State
