/*
 * Builds the exit animation for the screen left behind in forward navigation. It uses the same
 * direction lookup as slideEnterTransition, so both screens move together. The outgoing screen
 * slides off over 400 ms, or fades out when getTransitionDirection returns NotFound.
 */
package com.alviren.mclaren.toolkit.navigation.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import com.alviren.mclaren.toolkit.navigation.transitions.model.TransitionDirection
import kotlinx.collections.immutable.ImmutableList

fun AnimatedContentTransitionScope<NavBackStackEntry>.slideExitTransition(
    navigationRoutes: ImmutableList<NavigationRoute>?
): ExitTransition {
    val initialRoute = initialState.destination.route
    val targetRoute = targetState.destination.route

    val transitionDirection = TransitionUtils.getTransitionDirection(
        initialRoute, targetRoute, navigationRoutes
    )

    return if (transitionDirection != TransitionDirection.NotFound) {
        // targetOffsetX is the end offset. For RtL the screen ends one full width to the left
        // (-width), in step with an entering screen that starts at +width; otherwise it leaves to
        // the right.
        val targetOffsetX: (Int) -> Int = if (transitionDirection is TransitionDirection.RtL) {
            { -it }
        } else {
            { it }
        }

        slideOutHorizontally(
            animationSpec = tween(TransitionUtils.DEFAULT_ANIMATION_TIME_MILLIS),
            targetOffsetX = targetOffsetX
        )
    } else {
        fadeOut(animationSpec = tween(TransitionUtils.DEFAULT_ANIMATION_TIME_MILLIS))
    }
}
