/*
 * Hosts the main navigation graph within the scaffold. AppNavHost receives the caller's
 * controller, the start destination and the shared graph builder, and the permissions route is
 * composed next to it. The caller owns the controller and chooses the start destination; this
 * function only wires them together and adds nothing to the back stack itself.
 */
package com.alviren.mclaren.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.alviren.mclaren.main.nav.mainNavGraphBuilder
import com.alviren.mclaren.presentation.permissions.compose.PermissionsRoute
import com.alviren.mclaren.toolkit.navigation.AppNavHost
import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import kotlinx.collections.immutable.ImmutableList

/**
 * The app's navigation graph inside the main scaffold. The scaffold padding reaches the nav host
 * only through its modifier; the bottom tabs drive the host's default transitions.
 */
@Composable
fun MainNavigationGraph(
    navController: NavHostController,
    startDestination: Any,
    bottomTabs: ImmutableList<NavigationRoute>,
    scaffoldPadding: PaddingValues,
) {
    // The padding is applied to the host as a whole, so every destination is laid out already
    // inset and none of them reads scaffoldPadding itself.
    AppNavHost(
        startDestination = startDestination,
        navController = navController,
        navGraphBuilder = mainNavGraphBuilder,
        modifier = Modifier.padding(scaffoldPadding),
        routes = bottomTabs,
    )
    // Composed after the nav host, so the permission prompts overlay every screen it hosts.
    PermissionsRoute()
}
