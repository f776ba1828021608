/*
 * Picks a top-level tab from keywords in a URL and navigates to it unless the current route
 * already matches. Matching ignores case and accepts a keyword at the start or after a slash. The
 * key then selects a destination from the constructor's map, and an unmatched URL or missing key
 * does nothing.
 */
package com.alviren.mclaren.toolkit.navigation

import androidx.navigation.NavHostController
import com.alviren.mclaren.toolkit.navigation.extension.navigateToTopLevel

class TabSwitcher(
    private val topLevelRoutes: Map<String, Any>,
) {

    fun switchToAppropriateTab(
        url: String,
        navController: NavHostController,
    ) {
        val normalizedUrl = url.lowercase()

        val targetTabKey =
            when {
                // The first matching branch wins, so "shop/discover" resolves to DISCOVER through
                // "/discover" before SHOP is tested.
                normalizedUrl.startsWith(DISCOVER) || normalizedUrl.contains("/$DISCOVER") -> DISCOVER
                normalizedUrl.startsWith(SHOP) || normalizedUrl.contains("/$SHOP") -> SHOP
                normalizedUrl.startsWith(CLUB) || normalizedUrl.contains("/$CLUB") -> CLUB
                normalizedUrl.startsWith(HOME) || normalizedUrl.contains("/$HOME") ||
                    normalizedUrl.startsWith(RACE_CENTRE) || normalizedUrl.contains("/$RACE_CENTRE") -> HOME
                else -> null
            }

        targetTabKey?.let { key ->
            topLevelRoutes[key]?.let { destination ->
                val destinationRoute = destination.toString()
                val currentRoute = navController.currentBackStackEntry?.destination?.route

                // Nothing happens when there is no current entry or when its route already
                // contains the destination's string form.
                if (currentRoute != null && !currentRoute.contains(destinationRoute)) {
                    navController.navigateToTopLevel(destination)
                }
            }
        }
    }

    companion object {
        private const val HOME = "home"
        private const val DISCOVER = "discover"
        private const val SHOP = "shop"
        private const val CLUB = "club"
        private const val RACE_CENTRE = "race-centre"
    }
}
