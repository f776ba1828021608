/*
 * Defines the bottom navigation tabs and checks whether a destination sits at the top of one of
 * them. navigationRoutes is built once from a fresh TabFeatureFlags, and both NavDestination
 * extensions match the text after the last dot of the nearest graph's route against each tab
 * route's toString(), so a tab removed by a flag never counts as top level.
 */
package com.alviren.mclaren.main.nav

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavDestination.Companion.hierarchy
import com.alviren.mclaren.domain.featureflags.usecase.TabFeatureFlags
import com.alviren.mclaren.presentation.features.club.nav.ClubGraph
import com.alviren.mclaren.presentation.features.discover.nav.DiscoverGraph
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.presentation.features.racing.nav.RacingGraph
import com.alviren.mclaren.presentation.features.shop.nav.ShopGraph
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Initialised once when this file's class loads, so later flag changes are not reflected; both
 * extensions below read this list.
 */
val navigationRoutes: ImmutableList<NavigationRoute> = buildNavigationRoutes(TabFeatureFlags())

/**
 * Builds the bottom navigation tabs.
 * Home and Club are always present; Racing, Discover and Shop only when
 * enabled in [tabFlags].
 */
fun buildNavigationRoutes(tabFlags: TabFeatureFlags): ImmutableList<NavigationRoute> {
    // Adding order is the tab order: Home first, Club last, enabled optional tabs between; with
    // all flags off only Home and Club remain.
    return buildList {
        add(NavigationRoute(
            name = "Home",
            route = HomeGraph,
            iconId = R.drawable.ic_home,
            selectedIconId = R.drawable.ic_home_selected
        ))
        if (tabFlags.isRacingTabEnabled) {
            add(NavigationRoute(
                name = "Racing",
                route = RacingGraph,
                iconId = R.drawable.ic_racing,
                selectedIconId = R.drawable.ic_racing_selected
            ))
        }
        if (tabFlags.isDiscoverTabEnabled) {
            add(NavigationRoute(
                name = "Discover",
                route = DiscoverGraph,
                iconId = R.drawable.ic_discover,
                selectedIconId = R.drawable.ic_discover_selected
            ))
        }
        if (tabFlags.isShopTabEnabled) {
            add(NavigationRoute(
                name = "Shop",
                route = ShopGraph,
                iconId = R.drawable.ic_shop,
                selectedIconId = R.drawable.ic_shop_selected
            ))
        }
        add(NavigationRoute(
            name = "Club",
            route = ClubGraph,
            iconId = R.drawable.ic_club_unselected,
            selectedIconId = R.drawable.ic_club_selected
        ))
    }.toImmutableList()
}

internal fun NavDestination.isClubRoute(): Boolean {
    // hierarchy starts at the destination itself, so a graph destination matches itself; otherwise
    // this is its direct parent graph.
    val graph = hierarchy.filterIsInstance<NavGraph>().firstOrNull()
    val topLevelParent = graph
        ?.route
        ?.substringAfterLast(".")

    // Matched by tab name, so renaming the Club tab makes this list empty and the check always
    // false.
    val routes = navigationRoutes
        .filter { it.name == "Club" }
        .map { it.route.toString() }

    // Full routes are compared here, query part included, unlike isTopLevelRoute, which compares
    // only text before "?".
    val parentIsStartDest = route == graph?.route
    val parentIsBaseRoute = route == graph?.startDestinationRoute

    return topLevelParent != null && routes.contains(topLevelParent)
            && (parentIsStartDest || parentIsBaseRoute)
}

/**
 * True for the start of a bottom tab graph, or for a bottom sheet shown inside one.
 */
internal fun NavDestination.isTopLevelRoute(): Boolean {
    val graph = hierarchy.filterIsInstance<NavGraph>().firstOrNull()
    val topLevelParent = graph
        ?.route
        ?.substringAfterLast(".")

    val routes = navigationRoutes.map { it.route.toString() }

    // A bottom sheet counts as top level anywhere inside a tab graph, not only at its start.
    if (navigatorName == "bottomSheet" && routes.contains(topLevelParent)) {
        return true
    }
    val parentIsStartDest = route == graph?.route
    // Dropping everything from "?" lets a start destination with arguments match, e.g.
    // "Home?tab=1" against "Home?tab={tab}" both become "Home".
    val parentIsBaseRoute = route?.substringBefore("?") == graph?.startDestinationRoute?.substringBefore("?")

    return topLevelParent != null && routes.contains(topLevelParent)
            && (parentIsStartDest || parentIsBaseRoute)
}
