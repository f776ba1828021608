/*
 * Adds the discover feature to a navigation graph as a nested graph keyed by DiscoverGraph, whose
 * only screen is DiscoverDestination, registered with a deep link built from its uri.
 */
package com.alviren.mclaren.presentation.features.discover.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.discover.DiscoverRoute
import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLink

fun NavGraphBuilder.discoverNavigation() {

    // The start destination must be declared inside this block, which discoverContent does.
    navigation<DiscoverGraph>(
        startDestination = DiscoverGraph.DiscoverDestination
    ) {

        discoverContent()

    }

}

private fun NavGraphBuilder.discoverContent() {

    composableWithNavActions<DiscoverGraph.DiscoverDestination>(
        deeplink = DiscoverGraph.DiscoverDestination.toNavDeepLink(),
    ) {

        // The route gives the screen the state of its view model.
        DiscoverRoute()

    }

}
