package com.alviren.mclaren.presentation.features.dynamic_page.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageRoute
import com.alviren.mclaren.toolkit.navigation.extension.composableWithBackStackEntry
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLinks

/**
 * Registers the dynamic page graph, starting at [DynamicPageGraph.DynamicPageDestination].
 */
fun NavGraphBuilder.dynamicPageNavigation() = navigation<DynamicPageGraph>(
  startDestination = DynamicPageGraph.DynamicPageDestination::class
) {
  // This is the graph's only destination, so it also serves as its start destination.
  dynamicPageContent()
}

internal fun NavGraphBuilder.dynamicPageContent() {
  // The screen gets the whole back stack entry, which holds the url route argument.
  // The "{url}" placeholder makes url an argument of the deep link.
  composableWithBackStackEntry<DynamicPageGraph.DynamicPageDestination>(
    deepLinks = DynamicPageGraph.DynamicPageDestination("{url}").toNavDeepLinks(),
  ) { entry ->
    DynamicPageRoute(entry.toRoute<DynamicPageGraph.DynamicPageDestination>().url, entry)
  }
}
