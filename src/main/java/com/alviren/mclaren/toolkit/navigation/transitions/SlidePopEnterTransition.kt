/*
 * Builds the enter animation for the screen revealed when the back stack is popped. The direction
 * comes from the same route-position lookup as forward navigation and is then passed through
 * inverted(). The revealed screen slides in over 400 ms, or fades in when the inverted value
 * equals NotFound.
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

fun AnimatedContentTransitionScope<NavBackStackEntry>.slidePopEnterTransition(
    navigationRoutes: ImmutableList<NavigationRoute>?
): EnterTransition {
    val initialRoute = initialState.destination.route
    val targetRoute = targetState.destination.route

    val transitionDirection = TransitionUtils
        .getTransitionDirection(
            initialRoute, targetRoute, navigationRoutes
        )
        .inverted()

    return if (transitionDirection != TransitionDirection.NotFound) {
        // After inversion, RtL makes the screen start one width to the left (-width) and any other
        // direction one width to the right, the reverse of slideEnterTransition's mapping.
        val initialOffsetX: (Int) -> Int = if (transitionDirection is TransitionDirection.RtL) {
            { -it }
        } else {
            { it }
        }

        slideInHorizontally(
            animationSpec = tween(TransitionUtils.DEFAULT_ANIMATION_TIME_MILLIS),
            initialOffsetX = initialOffsetX
        )
    } else {
        fadeIn(animationSpec = tween(TransitionUtils.DEFAULT_ANIMATION_TIME_MILLIS))
    }
}
