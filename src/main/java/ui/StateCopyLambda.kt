/*
 * Implements a one-argument function whose meaning depends on kind. Kinds 0 to 2 copy an
 * onboarding, signup or access-blocker state with loading off and the stored list. Kinds 3 to 6
 * build an enter, exit, pop-enter or pop-exit slide transition from an animated-content scope and
 * that list. The argument is cast without a check, so pairing a kind with the wrong argument type
 * throws ClassCastException.
 */
package ui

import androidx.compose.animation.AnimatedContentTransitionScope
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerScreenState
import com.alviren.mclaren.presentation.features.onboarding.landing.OnboardingScreenState
import com.alviren.mclaren.presentation.features.onboarding.mrcsignup.MrcSignupScreenState
import com.alviren.mclaren.toolkit.navigation.transitions.slideEnterTransition
import com.alviren.mclaren.toolkit.navigation.transitions.slideExitTransition
import com.alviren.mclaren.toolkit.navigation.transitions.slidePopEnterTransition
import com.alviren.mclaren.toolkit.navigation.transitions.slidePopExitTransition
import kotlinx.collections.immutable.ImmutableList

/**
 * Shared lambdas that take a list: screen-state updates that stop loading and set the list,
 * and navigation slide transitions, selected by [kind].
 */
class StateCopyLambda(
    private val items: ImmutableList<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> (state as OnboardingScreenState).copy(isLoading = false, landingItems = items)
        // This copy is positional: false and items go to the first two constructor parameters of
        // MrcSignupScreenState, whose names are set by that class.
        1 -> (state as MrcSignupScreenState).copy(false, items)
        2 -> (state as AccessBlockerScreenState).copy(false, items)
        3 -> {
            val scope = state as AnimatedContentTransitionScope<*>
            scope.slideEnterTransition(items)
        }
        4 -> {
            val scope = state as AnimatedContentTransitionScope<*>
            scope.slideExitTransition(items)
        }
        5 -> {
            val scope = state as AnimatedContentTransitionScope<*>
            scope.slidePopEnterTransition(items)
        }
        else -> {
            val scope = state as AnimatedContentTransitionScope<*>
            scope.slidePopExitTransition(items)
        }
    }
}
