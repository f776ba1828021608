/*
 * Builds the home tab's nested graph: homeNavigation opens a graph keyed by HomeGraph, and
 * homeContent fills it with the home screen, its deep link and the article detail and zalbeTec
 * destinations, so all of them sit under the home tab's back stack.
 */
package com.alviren.mclaren.main.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.article_detail.nav.articleDetailNavigation
import com.alviren.mclaren.presentation.features.home.HomeRoute
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.presentation.features.race_centre.nav.zalbeTecNavigation
import com.alviren.mclaren.toolkit.navigation.extension.composableWithBackStackEntry
import com.alviren.mclaren.toolkit.navigation.navigationActions

/**
 * Registers the home tab graph, starting at [HomeGraph.HomeDestination].
 */
fun NavGraphBuilder.homeNavigation() {
    navigation<HomeGraph>(
        startDestination = HomeGraph.HomeDestination
    ) {
        homeContent()
    }
}

private fun NavGraphBuilder.homeContent() {
    // Each back stack entry is handed to HomeRoute, and a URI matching HomeDestination's pattern
    // opens this screen directly; this is the destination the graph's startDestination names.
    composableWithBackStackEntry<HomeGraph.HomeDestination>(
        navigationActions = navigationActions,
        deepLinks = listOf(navDeepLink { uriPattern = HomeGraph.HomeDestination.uriPattern() }),
    ) {
        HomeRoute(it)
    }
    // Article detail and race centre are registered in the home graph too.
    articleDetailNavigation()
    zalbeTecNavigation()
}
