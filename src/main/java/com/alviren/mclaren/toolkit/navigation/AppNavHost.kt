package com.alviren.mclaren.toolkit.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import kotlinx.collections.immutable.ImmutableList

/**
 * A custom `NavHost` composable function to encapsulate animation transitions.
 * This composable sets up the navigation graph with a specified start destination and navigation controller.
 *
 * @param startDestination The initial route destination in the navigation graph.
 * @param navController The navigation controller responsible for managing the navigation state.
 * @param navGraphBuilder A scope for defining the navigation graph, specifying routes and their corresponding composable content.
 * @param modifier An optional Modifier to apply to the navigation host. Defaults to an empty modifier.
 * @param routes Optional routes used by the default transitions.
 * @param enterTransition An optional function specifying the transition when entering a new destination.
 * @param exitTransition An optional function specifying the transition when exiting a destination.
 * @param popEnterTransition An optional function specifying the transition when popping back to a destination.
 * @param popExitTransition An optional function specifying the transition when popping back from a destination.
 */
@Composable
fun AppNavHost(
    startDestination: Any,
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder.() -> Unit,
    modifier: Modifier = Modifier,
    routes: ImmutableList<NavigationRoute>? = null,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
    = {
        if (routes?.any { (_, route) ->
                when (route) {
                    // Only Welcome is special-cased; any other route in the list never suppresses
                    // a transition.
                    NavigationRoute.Welcome -> {
                        // Home to Welcome. route::class is Welcome's class, matched against
                        // type-safe destinations.
                        initialState.destination.hasRoute(NavigationRoute.Home::class) &&
                                targetState.destination.hasRoute(route::class)
                    }
                    else -> { false }
                }
            } == true) {
            // Entering Welcome from Home cuts in without animation.
            EnterTransition.None
        } else {
            // Default 300 ms fade. It also applies when routes is null, since a null any() result
            // fails the == true check.
            fadeIn(animationSpec = tween(300))
        }
    },
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
    = {
        if (routes?.any { (_, route) ->
                when (route) {
                    // The exit check runs the other way, Welcome to Home, so leaving Welcome for
                    // Home has no exit animation.
                    NavigationRoute.Welcome -> {
                        initialState.destination.hasRoute(route::class) &&
                                targetState.destination.hasRoute(NavigationRoute.Home::class)
                    }
                    else -> { false }
                }
            } == true) {
            ExitTransition.None
        } else {
            fadeOut(animationSpec = tween(300))
        }
    },
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
    = {
        if (routes?.any { (_, route) ->
                when (route) {
                    // Pop transitions reuse the Home-to-Welcome check, which applies when popping
                    // from Home back to a Welcome entry.
                    NavigationRoute.Welcome -> {
                        initialState.destination.hasRoute(NavigationRoute.Home::class) &&
                                targetState.destination.hasRoute(route::class)
                    }
                    else -> false
                }
            } == true) {
            EnterTransition.None
        } else {
            fadeIn(animationSpec = tween(300))
        }
    },
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
    = {
        if (routes?.any { (_, route) ->
                when (route) {
                    // Same condition as popEnter, so in that pop the outgoing Home screen also
                    // leaves without animation.
                    NavigationRoute.Welcome -> {
                        initialState.destination.hasRoute(NavigationRoute.Home::class) &&
                                targetState.destination.hasRoute(route::class)
                    }
                    else -> false
                }
            } == true) {
            ExitTransition.None
        } else {
            fadeOut(animationSpec = tween(300))
        }
    },
) {
    // All four transition lambdas are passed through, so a caller overriding one keeps the
    // defaults for the rest.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        builder = navGraphBuilder,
    )
}
