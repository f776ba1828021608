package com.alviren.mclaren.main.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.home.HomeScreen
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.toolkit.navigation.extension.composableWithBackStackEntry

/**
 * Registers the home tab graph, starting at [HomeGraph.HomeDestination].
 */
fun NavGraphBuilder.homeNavigation() {
    // The graph route is HomeGraph's route, and isTopLevelRoute matches tabs on that route's text
    // after the last dot.
    navigation<HomeGraph>(
        startDestination = HomeGraph.HomeDestination
    ) {
        homeContent()
    }
}

private fun NavGraphBuilder.homeContent() {
    // Only this destination is the start, so only it counts as Home's top-level route.
    composableWithBackStackEntry<HomeGraph.HomeDestination> {
        HomeScreen()
    }
}
