/*
 * Builds the enter animation for forward navigation. It asks
 * TransitionUtils.getTransitionDirection to compare where the previous and new destinations sit in
 * navigationRoutes, and that direction decides whether the incoming screen slides in from the
 * right or from the left over 400 ms. When no direction can be found, the screen fades in instead.
 */
package com.alviren.mclaren.toolkit.navigation.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import com.alviren.mclaren.toolkit.navigation.transitions.model.TransitionDirection
import kotlinx.collections.immutable.ImmutableList

fun AnimatedContentTransitionScope<NavBackStackEntry>.slideEnterTransition(
    navigationRoutes: ImmutableList<NavigationRoute>?
): EnterTransition {
    val initialRoute = initialState.destination.route
    val targetRoute = targetState.destination.route

    val transitionDirection = TransitionUtils.getTransitionDirection(
        initialRoute, targetRoute, navigationRoutes
    )

    return if (transitionDirection != TransitionDirection.NotFound) {
        // slideInHorizontally passes the full width to this lambda, so for RtL the screen starts
        // one width to the right of its final place (+width) and for LtR one width to the left
        // (-width).
        val initialOffsetX: (Int) -> Int = if (transitionDirection is TransitionDirection.RtL) {
            { it }
        } else {
            { -it }
        }

        slideInHorizontally(
            animationSpec = tween(TransitionUtils.DEFAULT_ANIMATION_TIME_MILLIS),
            initialOffsetX = initialOffsetX
        )
    } else {
        fadeIn(animationSpec = tween(TransitionUtils.DEFAULT_ANIMATION_TIME_MILLIS))
    }
}
