/*
 * Turns a navigation back stack entry into a map from each declared argument name to its value,
 * then renders the content lambda with that map. Everything composed inside it can reach the
 * navigation action callback through LocalNavigationActions.
 */
package com.alviren.mclaren.presentation.features.racing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.navigation.NavigationAction

class RacingContentScreen(
        private val navArguments: List<NamedNavArgument>,
        private val navActions: (NavigationAction) -> Unit,
        private val content: @Composable (parameters: Map<String, Any?>) -> Unit,
    ) {
        @Composable operator fun invoke(
            scope: AnimatedContentScope,
            entry: NavBackStackEntry
        ) {
            val arguments = entry.arguments

            // The map has one key per declared argument. A duplicate name keeps the last value. An
            // empty list gives an empty map, and a missing arguments bundle makes every value
            // null.
            val parameters = navArguments.associate { navArgument ->
                navArgument.name to (arguments?.run {
                    navArgument.argument.type.get(this, navArgument.name)
                })
            }

            CompositionLocalProvider(
                LocalNavigationActions provides navActions
            ) {
                // The content can read navActions from LocalNavigationActions only inside this
                // provider block.
                content(parameters)
            }
        }
    }
