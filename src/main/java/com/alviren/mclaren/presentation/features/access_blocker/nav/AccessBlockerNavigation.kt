/*
 * Registers the access blocker as a nested navigation graph whose only start destination shows
 * AccessBlockerRoute and can also be opened from the destination's deep link URI.
 */
package com.alviren.mclaren.presentation.features.access_blocker.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerRoute

import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLink

fun NavGraphBuilder.accessBlockerNavigation() {
    navigation<AccessBlockerGraph>(
        startDestination = AccessBlockerGraph.AccessBlockerDestination
    ) {
        accessBlockerContent()
    }
}

private fun NavGraphBuilder.accessBlockerContent() {
    // The deep link comes from the same destination object, so its URI always matches
    // AccessBlockerDeepLink.
    composableWithNavActions<AccessBlockerGraph.AccessBlockerDestination>(
        deeplink = AccessBlockerGraph.AccessBlockerDestination.toNavDeepLink(),
    ) {
        AccessBlockerRoute()
    }
}
