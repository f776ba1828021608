/*
 * Extension on NavGraphBuilder whose body adds no destinations to the graph.
 */
package com.alviren.mclaren.dev_settings.nav

import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.developerSettingsNavigation() {
}
