/*
 * Immutable race centre screen state whose defaults mean an empty view, commentary tab, logged out
 * and live data off.
 */
package com.alviren.mclaren.presentation.features.race_centre

import androidx.compose.runtime.Stable
import com.alviren.mclaren.mvi.state.State
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder

/**
 * Lets Compose skip recomposition when instances are equal.
 */
@Stable
data class ZalbeTecScreenState(
  val viewState: UiStateHolder<ZalbeTecContent> = UiStateHolder.empty(),
  val selectedTab: ZalbeTecTab = ZalbeTecTab.COMMENTARY,
  val isLoggedIn: Boolean = false,
  val isAuthLoading: Boolean = false,
  val isLiveDataEnabled: Boolean = false,
) : State
