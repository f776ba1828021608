package com.alviren.mclaren.toolkit.scaffold.app_bars.bottom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import com.alviren.mclaren.toolkit.navigation.extension.navigateToTopLevel
import kotlinx.collections.immutable.ImmutableList

/**
 * Shows or hides the bar with an animation; the modifier goes to the bar content, not to the
 * AnimatedVisibility wrapper.
 */
@Composable
internal fun AppBottomBar(
    destination: NavDestination?,
    isVisible: Boolean,
    topLevelRoutes: ImmutableList<NavigationRoute>,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    onColorChange: (String) -> Unit = {},
    onNavigationExited : () -> Unit = {}
) {
    // Offsets of "it" use the bar's full height, so the bar slides in from fully below. Expanding
    // and shrinking at the same time resizes the space it takes while it moves.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(initialOffsetY = { it }) + expandVertically(),
        exit = slideOutVertically(targetOffsetY = { it }) + shrinkVertically()
    ) {
        BottomAppBarContent(
            modifier = modifier,
            topLevelRoutes = topLevelRoutes,
            destination =destination,
            onNavigationExited =onNavigationExited,
            onColorChange =onColorChange,
            navController =navController
        )
    }
}

/**
 * The indicator and the bar share the top-start corner of one box; the bar is drawn over the
 * indicator's track.
 */
@Composable
private fun BottomAppBarContent(
    modifier: Modifier,
    topLevelRoutes: ImmutableList<NavigationRoute>,
    destination: NavDestination?,
    onNavigationExited: () -> Unit,
    onColorChange: (String) -> Unit,
    navController: NavHostController
) {
    // Written by the selected item each time it is laid out; they hold 0f and Size.Zero before.
    val indicatorOffset = remember { mutableFloatStateOf(0f) }
    val selectedItemSize = remember { mutableStateOf(Size.Zero) }

    Box(
        modifier = modifier.testTag("bottom_navigation"),
        contentAlignment = Alignment.TopStart
    ) {
        BottomAppBarIndicator(
            startOffset = indicatorOffset.floatValue,
            containerSize = selectedItemSize.value
        )

        BottomAppBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = DSTheme.colors.white,
        ) {
            BottomBarItemsContent(
                items = topLevelRoutes,
                destination = destination,
                onReselect = onNavigationExited,
                onNavigate = onColorChange,
                navController = navController,
                indicatorOffset = indicatorOffset,
                selectedItemSize = selectedItemSize
            )
        }
    }
}

@Composable
private fun RowScope.BottomBarItemsContent(
    items: ImmutableList<NavigationRoute>,
    destination: NavDestination?,
    onReselect: () -> Unit,
    onNavigate: (String) -> Unit,
    navController: NavHostController,
    indicatorOffset: MutableFloatState,
    selectedItemSize: MutableState<Size>
) {
    // With a null destination, no item is selected.
    items.forEach { item ->
        // Matching is by route class, so argument values are ignored, and a destination nested in
        // the tab's graph also selects the tab.
        val itemSelected = destination?.hierarchy?.any {
            it.hasRoute(route = item.route::class)
        } == true
        BottomBarNavigationItem(
            selected = itemSelected,
            onClick = {
                onItemClicked(
                    navController = navController,
                    onReselect = onReselect,
                    onNavigate = onNavigate,
                    item = item,
                    itemSelected = itemSelected,
                )
            },
            icon = {
                Icon(
                    painter = painterResource(id = if (itemSelected) item.selectedIconId else item.iconId),
                    contentDescription = null,
                )
            },
            // The test tag lowercases the name, so "Home" gives bottom_navigation_home_button.
            modifier = Modifier
                .onGloballyPositioned { it.itemPosition(indicatorOffset, selectedItemSize, itemSelected) }
                .testTag("bottom_navigation_${item.name.lowercase()}_button"),
            label = { item.FixedSizeLabel() },
        )
    }
}

/**
 * Only the selected item moves the indicator: to its start in the root and to its size.
 */
private fun LayoutCoordinates.itemPosition(
    indicatorOffset: MutableFloatState,
    selectedItemSize: MutableState<Size>,
    itemSelected: Boolean
) {
    if (itemSelected) {
        indicatorOffset.floatValue = positionInRoot().x
        selectedItemSize.value = size.toSize()
    }
}

/**
 * Tapping the selected tab again reports a reselect; any other tab is reported by name and
 * opened as a top-level destination.
 */
private fun onItemClicked(
    navController: NavHostController,
    onReselect: () -> Unit,
    onNavigate: (String) -> Unit,
    item: NavigationRoute,
    itemSelected: Boolean
) {
    if (itemSelected) {
        onReselect()
    } else {
        onNavigate(item.name)
        navController.navigateToTopLevel(item.route)
    }
}

@Composable
private fun NavigationRoute.FixedSizeLabel() {
    // At fontScale 1.3 this becomes about 10.77sp, which the system scales back to 14sp worth of
    // pixels.
    val fixedFontSize = 14.sp
    val density = LocalDensity.current
    Text(
        text = name,
        // Divided by the font scale so the label keeps its size under system font scaling
        style = DSTheme.typography.tag.copy(
            fontSize = fixedFontSize / density.fontScale
        ),
        textAlign = TextAlign.Center
    )
}
