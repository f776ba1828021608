/*
 * Sealed marker type for Discover events; it declares no subtypes.
 */
package com.alviren.mclaren.presentation.features.discover

import com.alviren.mclaren.mvi.event.Event

sealed interface DiscoverEvents : Event
