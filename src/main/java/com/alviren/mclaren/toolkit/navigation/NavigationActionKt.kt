/*
 * Exposes navigation dispatch two ways: a composition local whose default lambda ignores every
 * action, and a lambda that forwards each action to Navigator.navigate.
 */
@file:JvmName("NavigationActionKt")

package com.alviren.mclaren.toolkit.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.alviren.mclaren.toolkit.navigation.navigator.impl.Navigator

val LocalNavigationActions: ProvidableCompositionLocal<(NavigationAction) -> Unit> = 
    staticCompositionLocalOf { {} }

val navigationActions: (NavigationAction) -> Unit = { Navigator.navigate(it) }
