/*
 * Holds the current destination with its precomputed top-level and Club flags.
 */
package com.alviren.mclaren.main.nav

import androidx.navigation.NavDestination

data class NavigationState(
    val currentDestination: NavDestination?,
    val isTopLevelRoute: Boolean,
    val isClubRoute: Boolean,
)
