@file:JvmName("NavigationActionKt")

package com.alviren.mclaren.toolkit.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * With no provider, dispatched actions are silently dropped.
 */
val LocalNavigationActions: ProvidableCompositionLocal<(NavigationAction) -> Unit> = 
    staticCompositionLocalOf { {} }

val navigationActions: (NavigationAction) -> Unit = {}
