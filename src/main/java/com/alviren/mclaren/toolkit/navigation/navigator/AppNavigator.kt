package com.alviren.mclaren.toolkit.navigation.navigator

import androidx.compose.runtime.Immutable
import androidx.navigation.NavOptionsBuilder

import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.toolkit.navigation.NavigationAction

/**
 * Entry point for navigation. Call into it from anywhere
 *
 * All nav methods are non-blocking and safe to call from any dispatcher.
 *
 */
@Immutable
interface AppNavigator {

    /**
     * Navigates to [destination] using default options.
     */
    fun navigate(destination: Any)

    /**
     * Navigates to [destination] with a builder to navigate with local options
     *
     * @param destination the type-safe route to navigate to
     * @param builder lambda used to build the [NavOptions]
     */
    fun navigate(
        destination: Any,
        builder: NavOptionsBuilder.() -> Unit
    )

    /** Navigates to a route resolved from [deepLink]. */
    fun navigate(deepLink: DeepLink)

    /** Executes a pre-built [NavigationAction] */
    fun navigate(navigationAction: NavigationAction)

    /** Pops the back stack by one entry. */
    fun navigateUp()

    /** Requests exiting the nav host. **/
    fun exit()

    /**
     * Sets [value] as the result associated with the previous back stack entry. The value is
     * persisted in the [androidx.lifecycle.SavedStateHandle] as a JSON string keyed by
     * value's serial name, and then returns to the previous screen. The previous screen
     * retrieves it through `NavBackStackEntry.callbackArgument<T>()`.
     *
     * @param value the typed result to hand back to the previous screen.
     */
    fun <T : Any> setResultAndNavigateBack(value: T)
}
