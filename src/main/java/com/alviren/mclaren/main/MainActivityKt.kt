/*
 * Builds the app's main screen by handing navigation state, tabs, the snackbar host and callbacks
 * to AppScaffold, with MainNavigationGraph as its content. rememberNavigationState turns the nav
 * controller's current back stack entry into a NavigationState. MainScaffold's caller uses that
 * state to decide whether the bottom navigation and top bar are shown.
 */
package com.alviren.mclaren.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.alviren.mclaren.main.nav.NavigationState
import com.alviren.mclaren.main.nav.isClubRoute
import com.alviren.mclaren.main.nav.isTopLevelRoute
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import com.alviren.mclaren.toolkit.scaffold.AppScaffold

import kotlinx.collections.immutable.ImmutableList

@Composable
fun MainScaffold(
    navHostController: NavHostController,
    currentState: NavigationState,
    modalNavigator: BottomSheetNavigator,
    graphStartDestination: Any,
    bottomTabs: ImmutableList<NavigationRoute>,
    snackBarHostState: SnackbarHostState,
    onBackPressed: () -> Unit,
    navigationEvent: (Any) -> Unit,
    onScrollToTop: () -> Unit,
) {

    // The bottom navigation shows only on top-level routes and the top bar only on club routes.
    // The callbacks map as follows: onBackPressed goes to onScheduleClick, navigationEvent to
    // onQuery, and onScrollToTop to onBackClick. The scaffold's padding value is passed through so
    // the graph's screens sit inside the bars.
    AppScaffold(
        navController = navHostController,
        navigationRoutes = bottomTabs,
        destination = currentState.currentDestination,
        showNavigation = currentState.isTopLevelRoute,
        showTopBar = currentState.isClubRoute,
        bottomSheetNavigator = modalNavigator,
        snackBarHostState = snackBarHostState,
        onScheduleClick = onBackPressed,
        // Add a semantic content description to the scaffold
        modifier = Modifier.fillMaxSize().background(DSTheme.colors.primary).semantics {
            contentDescription = "contentDataDescription"
        },
        onQuery = navigationEvent,
        onBackClick = onScrollToTop,
        content = {
            MainNavigationGraph(
                navController = navHostController,
                startDestination = graphStartDestination,
                bottomTabs = bottomTabs,
                scaffoldPadding = it,
            )
        }
    )

}

/**
 * The back stack entry is read as Compose state, so a navigation change recomposes the caller and
 * rebuilds the NavigationState. The three derived states are remembered, so they are created only
 * once per call site.
 */
@Composable
internal fun rememberNavigationState(navController: NavHostController): NavigationState {
    val currentBackStackEntry = navController.currentBackStackEntryAsState()
    // The derived states are created once and follow the current back stack entry
    val currentDestination = remember { derivedStateOf { currentBackStackEntry.value?.destination } }
    // Comparing with true turns a null destination into false. Before the graph has its first
    // destination, both the navigation bar and the top bar stay hidden.
    val topLevelRoute = remember { derivedStateOf { currentDestination.value?.isTopLevelRoute() == true } }
    val clubRoute = remember { derivedStateOf { currentDestination.value?.isClubRoute() == true } }
    // Reading each value here subscribes the calling composition. The returned NavigationState is
    // a plain snapshot, so it goes stale unless the caller recomposes.
    return NavigationState(currentDestination.value, topLevelRoute.value, clubRoute.value)
}
