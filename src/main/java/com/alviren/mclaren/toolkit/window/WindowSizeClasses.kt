package com.alviren.mclaren.toolkit.window

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.window.core.layout.WindowWidthSizeClass

/**
 * Provides the current window width size class.
 *
 * @see WindowWidthSizeClass
 */
val LocalWindowWidthSizeClass: ProvidableCompositionLocal<WindowWidthSizeClass> =
    staticCompositionLocalOf { WindowWidthSizeClass.COMPACT }
