package com.alviren.mclaren.main.nav

import androidx.navigation.NavGraphBuilder

/**
 * Graphs are registered regardless of TabFeatureFlags; the flags only filter navigationRoutes.
 */
val mainNavGraphBuilder: NavGraphBuilder.() -> Unit = {
    homeNavigation()
    racingNavigation()
    discoverNavigation()
    shopNavigation()
    clubNavigation()
    settingsNavigation()
}
