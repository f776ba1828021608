package com.alviren.mclaren.presentation.features.racing.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation

fun NavGraphBuilder.racingNavigation() {
    // Entering the racing graph always lands on RacingGraph.RacingDestination first.
    navigation<RacingGraph>(
        startDestination = RacingGraph.RacingDestination,
    ) {
        racingContent()
        racingDetailsContent()
    }
}
