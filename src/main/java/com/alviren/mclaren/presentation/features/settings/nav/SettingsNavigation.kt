/*
 * Adds the settings graph to a NavGraphBuilder. The nested graph is keyed by SettingsGraph and
 * starts at SettingsDestination, which shows SettingsRoute and is also reachable by deep link.
 */
package com.alviren.mclaren.presentation.features.settings.nav

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.settings.SettingsRoute
import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLink

fun NavGraphBuilder.settingsNavigation() {
    navigation<SettingsGraph>(
        startDestination = SettingsGraph.SettingsDestination,
        typeMap = emptyMap(),
    ) {
        settingsContent()
    }
}

private fun NavGraphBuilder.settingsContent() {
    composableWithNavActions<SettingsGraph.SettingsDestination>(
        deeplink = SettingsGraph.SettingsDestination.toNavDeepLink(),
    ) {
        // safeDrawingPadding keeps the screen clear of system bars and cutouts.
        SettingsRoute(Modifier.safeDrawingPadding())
    }
}
