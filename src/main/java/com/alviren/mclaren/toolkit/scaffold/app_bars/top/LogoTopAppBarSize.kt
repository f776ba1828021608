/*
 * Holds the expanded height that LogoTopAppBar passes to TopAppBar.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.top

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
internal data class LogoTopAppBarSize(
    val height: Dp,
)
