package com.alviren.mclaren.presentation.features.dynamic_page.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.toolkit.navigation.extension.composableWithBackStackEntry

/**
 * Registers the dynamic page graph, starting at [DynamicPageGraph.DynamicPageDestination].
 */
fun NavGraphBuilder.dynamicPageNavigation() = navigation<DynamicPageGraph>(
  startDestination = DynamicPageGraph.DynamicPageDestination::class
) {
  // This is the graph's only destination, so it also serves as its start destination.
  dynamicPageContent()
}

private fun NavGraphBuilder.dynamicPageContent() {
  // The screen gets the whole back stack entry, which holds the url route argument.
  composableWithBackStackEntry<DynamicPageGraph.DynamicPageDestination> { entry ->
    DynamicPageScreen(entry)
  }
}
