/*
 * Models each navigation request a screen can emit as a sealed value: route or deep-link
 * navigation, opening an external URL, popping or navigating up, exiting, and returning a result.
 */
package com.alviren.mclaren.toolkit.navigation

import androidx.compose.runtime.Stable
import androidx.navigation.NavOptionsBuilder
import com.alviren.mclaren.deeplink.DeepLink

@Stable
sealed interface NavigationAction {

    data class Navigate(
        val destination: Any,
        val navOptions: NavOptionsBuilder.() -> Unit = {},
    ) : NavigationAction

    data class NavigateWithDeeplink(
        val deepLink: DeepLink,
        val fallbackToBrowser: Boolean = false,
        val navOptions: NavOptionsBuilder.() -> Unit = {},
    ) : NavigationAction

    data class OpenExternalUrl(
        val url: String,
    ) : NavigationAction

    data class PopBackStack(
        val count: Int = 1,
    ) : NavigationAction

    data object NavigateUp : NavigationAction
    data object Exit : NavigationAction

    data class SetResultAndNavigateBack<T : Any>(
        val value: T,
    ) : NavigationAction
}
