/*
 * Builds the exit animation for the screen being popped. It uses the same inverted direction as
 * slidePopEnterTransition, so the two screens move together. The outgoing screen slides out over
 * 400 ms, or fades out when the inverted value equals NotFound.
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

fun AnimatedContentTransitionScope<NavBackStackEntry>.slidePopExitTransition(
    navigationRoutes: ImmutableList<NavigationRoute>?
): ExitTransition {
    val initialRoute = initialState.destination.route
    val targetRoute = targetState.destination.route

    val transitionDirection = TransitionUtils
        .getTransitionDirection(
            initialRoute, targetRoute, navigationRoutes
        )
        .inverted()

    return if (transitionDirection != TransitionDirection.NotFound) {
        // For RtL the screen ends one width to the right (+width), otherwise one width to the
        // left, which is the opposite of slideExitTransition's mapping for the same value.
        val targetOffsetX: (Int) -> Int = if (transitionDirection is TransitionDirection.RtL) {
            { it }
        } else {
            { -it }
        }

        slideOutHorizontally(
            animationSpec = tween(TransitionUtils.DEFAULT_ANIMATION_TIME_MILLIS),
            targetOffsetX = targetOffsetX
        )
    } else {
        fadeOut(animationSpec = tween(TransitionUtils.DEFAULT_ANIMATION_TIME_MILLIS))
    }
}
