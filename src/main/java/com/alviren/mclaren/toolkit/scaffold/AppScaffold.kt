/*
 * Lays out the app's outer frame. A modal bottom-sheet layout, driven by a BottomSheetNavigator,
 * wraps a Material 3 Scaffold that holds the top bar, the bottom navigation bar, the snackbar host
 * and the caller's content. AppScaffold only sets up the sheet and then hands every other
 * parameter unchanged to the private AppMainScaffoldContent, which maps them onto the bars. It
 * also installs an empty BackHandler, so system back presses stop at this level.
 */
package com.alviren.mclaren.toolkit.scaffold

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import com.alviren.mclaren.toolkit.scaffold.app_bars.bottom.AppBottomBar
import com.alviren.mclaren.toolkit.scaffold.app_bars.top.AppTopBar
import kotlinx.collections.immutable.ImmutableList

/**
 * The caller's modifier is applied to the inner Scaffold, not the sheet layout. The sheet layout
 * always fills the screen with a white background. Sheet destinations from bottomSheetNavigator
 * are drawn over everything below. When onQuery and onBackClick are omitted, they default to
 * callbacks that do nothing.
 */
@Composable
fun AppScaffold(
    navController: NavHostController,
    navigationRoutes: ImmutableList<NavigationRoute>,
    destination: NavDestination?,
    showNavigation: Boolean,
    showTopBar: Boolean,
    bottomSheetNavigator: BottomSheetNavigator,
    snackBarHostState: SnackbarHostState,
    onScheduleClick: () -> Unit,
    modifier: Modifier = Modifier,
    onQuery: (String) -> Unit = {},
    onBackClick: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {


    // A single theme corner size is used for both top corners of the sheet. The bottom corners are
    // set to zero, so the sheet sits flush against the bottom edge of the screen.
    val shape = DSTheme.dimensions.cornerSizeMedium

    // Swallows system back presses at this level
    BackHandler {}

    // The sheet uses the surfaceBase color, which sets it apart from the white page behind it.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        modifier = Modifier
            .fillMaxSize()
            .background(DSTheme.colors.white),
        sheetShape = RoundedCornerShape(
            topStart = shape,
            topEnd = shape,
            bottomEnd = CornerSize(0.dp),
            bottomStart = CornerSize(0.dp),
        ),
        sheetBackgroundColor = DSTheme.colors.surfaceBase
    ) {
        // Only modifier, content and the callbacks cross this boundary; the sheet settings stay in
        // the outer layout.
        AppMainScaffoldContent(
            modifier = modifier,
            navigationRoutes = navigationRoutes,
            navController = navController,
            showNavigation = showNavigation,
            showTopBar = showTopBar,
            onQuery = onQuery,
            onScheduleClick = onScheduleClick,
            onBackClick = onBackClick,
            destination = destination,
            snackBarHostState = snackBarHostState,
            content = content
        )
    }
}

/**
 * The main scaffold: the schedule top bar, the bottom navigation bar with the tabs and the snack
 * bar host around the content. The bottom bar shows only on top-level destinations.
 */
@Composable
private fun AppMainScaffoldContent(
    navigationRoutes: ImmutableList<NavigationRoute>,
    navController: NavHostController,
    destination: NavDestination?,
    showNavigation: Boolean,
    showTopBar: Boolean,
    snackBarHostState: SnackbarHostState,
    onScheduleClick: () -> Unit,
    onQuery: (String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit
) {
    // The top bar is always composed; showTopBar only toggles its schedule button, and isLive is
    // fixed to false. The bottom bar's visibility comes directly from showNavigation. The onQuery
    // callback is wired to the bar's onColorChange, and onBackClick to onNavigationExited. The
    // content lambda receives the Scaffold's inner padding, which it must apply so that it is not
    // drawn under the bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppTopBar(
                showScheduleButton = showTopBar,
                isLive = false,
                modifier = Modifier.testTag("top_header_calendar_button"),
                onScheduleClick = onScheduleClick,
            )
        },
        bottomBar = {
            AppBottomBar(
                destination = destination,
                isVisible = showNavigation,
                topLevelRoutes = navigationRoutes,
                navController = navController,
                onColorChange = onQuery,
                onNavigationExited = onBackClick,
            )
        },
        snackbarHost = { SnackbarHost(snackBarHostState) },
        containerColor = DSTheme.colors.white,
        content = content,
    )
}
