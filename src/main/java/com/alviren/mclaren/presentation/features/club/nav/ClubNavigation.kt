/*
 * Adds the club feature to the navigation graph as a nested graph whose start screen is
 * ClubDestination.
 */
package com.alviren.mclaren.presentation.features.club.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.club.ClubRoute
import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLink

fun NavGraphBuilder.clubNavigation() = navigation<ClubGraph>(
    startDestination = ClubGraph.ClubDestination,
    typeMap = emptyMap(),
) {
    clubContent()
}

private fun NavGraphBuilder.clubContent() {
    // Registers ClubDestination with a deep link derived from its URI, so both in-app navigation
    // and that link show ClubRoute.
    composableWithNavActions<ClubGraph.ClubDestination>(
        deeplink = ClubGraph.ClubDestination.toNavDeepLink(),
    ) {
        ClubRoute()
    }
}
