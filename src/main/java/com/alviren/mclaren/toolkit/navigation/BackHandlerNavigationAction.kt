/*
 * Lets a composable intercept system back and turn it into a navigation action.
 */
package com.alviren.mclaren.toolkit.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Receiver of the [backHandlerNavigationAction] block; each function gives the [NavigationAction]
 * that a system back press sends.
 */
object BackNavigationActions {
    fun popBackStack(count: Int = 1): NavigationAction = NavigationAction.PopBackStack(count)
}

/**
 * Takes over system back while this composable is in composition and sends the action built by
 * [action] through [LocalNavigationActions].
 */
@Composable
fun backHandlerNavigationAction(action: BackNavigationActions.() -> NavigationAction) {
    val navigationActions = LocalNavigationActions.current
    // The action block runs on each back press, not at composition, so it builds its action at the
    // moment back is pressed.
    BackHandler { navigationActions(BackNavigationActions.action()) }
}
