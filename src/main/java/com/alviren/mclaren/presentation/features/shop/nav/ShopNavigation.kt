/*
 * Registers the shop nested graph on a NavGraphBuilder, starting at an argument-less
 * ShopDestination, and attaches every generated URI pattern to it as a deep link.
 */
package com.alviren.mclaren.presentation.features.shop.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.shop.nav.ShopGraph.ShopDestination

fun NavGraphBuilder.shopNavigation() {
    // Both arguments of the start destination are null, so it maps to the bare shop URI.
    navigation<ShopGraph>(startDestination = ShopDestination()) {
        composable<ShopDestination> (
            deepLinks = ShopDestination.generateAllUriPatterns().map { pattern -> navDeepLink { uriPattern = pattern } },
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null
        ) { backStackEntry ->
            ShopContent()
        }
    }
}
