package com.alviren.mclaren.presentation.features.racing.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.racing.RacingRoute
import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLinks

fun NavGraphBuilder.racingNavigation() {
    // Entering the racing graph always lands on RacingGraph.RacingDestination first.
    navigation<RacingGraph>(
        startDestination = RacingGraph.RacingDestination,
    ) {
        racingContent()
        racingDetailsContent()
    }
}

private fun NavGraphBuilder.racingContent() {
    // The racing destination takes no navigation arguments.
    composableWithNavActions<RacingGraph.RacingDestination>(
        arguments = emptyList(),
        deepLinks = RacingGraph.RacingDestination.toNavDeepLinks(),
    ) { parameters ->
        RacingRoute()
    }
}

private fun NavGraphBuilder.racingDetailsContent() {
    // {details} in the deep link is read as a string argument.
    composableWithNavActions<RacingGraph.RacingDetailsDestination>(
        arguments = listOf(navArgument("details") { type = NavType.StringType }),
        deepLinks = RacingGraph.RacingDetailsDestination.toNavDeepLinks(),
    ) { parameters ->
        // The details argument is declared but not read: the details show the racing feed.
        RacingRoute()
    }
}
