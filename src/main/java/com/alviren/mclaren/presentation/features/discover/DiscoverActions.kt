/*
 * Intents the Discover screen sends to its view model; Refresh is the only one.
 */
package com.alviren.mclaren.presentation.features.discover

import com.alviren.mclaren.mvi.action.Action

sealed interface DiscoverActions : Action {
    data object Refresh : DiscoverActions
}
