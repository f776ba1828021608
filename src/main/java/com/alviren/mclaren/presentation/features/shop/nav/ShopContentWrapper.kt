/*
 * Wraps a composable shop screen so that everything it composes can read the given navigation
 * handler through LocalNavigationActions. The wrapper is built once with a handler and a content
 * lambda, then invoked for each back stack entry.
 */
package com.alviren.mclaren.presentation.features.shop.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.navigation.NavigationAction

/**
 * Wrapper that provides the navigation action handler to Shop content
 */
class ShopContentWrapper(
    private val actionHandler: (NavigationAction) -> Unit,
    private val content: @Composable (backStackEntry: NavBackStackEntry) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Only composables inside this provider see actionHandler. Content composed outside it
        // gets whatever LocalNavigationActions otherwise holds.
        CompositionLocalProvider(
            LocalNavigationActions provides actionHandler
        ) {
            content(backStackEntry)
        }
    }
}
