package com.alviren.mclaren.presentation.features.discover.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.discover.DiscoverScreen
import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions

fun NavGraphBuilder.discoverNavigation() {

    // The start destination is the graph's only destination, so navigating to DiscoverGraph opens
    // DiscoverScreen.
    navigation<DiscoverGraph>(
        startDestination = DiscoverGraph.DiscoverDestination
    ) {

        discoverContent()

    }

}

private fun NavGraphBuilder.discoverContent() {

    composableWithNavActions<DiscoverGraph.DiscoverDestination> {

        DiscoverScreen()

    }

}
