/*
 * Lays out one navigation item per route and reports the selected one's position to the bar's
 * indicator. Each item checks the current destination's hierarchy for its route class, picks its
 * icon from that flag, records its root x position and size in the shared states after layout when
 * selected, and routes taps through onClicked. The flag is computed during composition and
 * captured by both the layout callback and the click handler.
 */
package app.ui.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import com.alviren.mclaren.toolkit.navigation.extension.navigateToTopLevel
import com.alviren.mclaren.toolkit.scaffold.app_bars.bottom.BottomBarNavigationItem
import com.alviren.mclaren.toolkit.scaffold.app_bars.bottom.FixedSizeLabel
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun RowScope.BottomBarItemsContent(
    items: ImmutableList<NavigationRoute>,
    destination: NavDestination?,
    onClick: () -> Unit,
    onNavigate: (NavigationRoute) -> Unit,
    navController: NavHostController,
    indicatorWidth: MutableFloatState,
    itemBounds: MutableState<Size>
) {
    items.forEach { item ->
        // Check if this item's route matches the current destination in the nav hierarchy
        val itemSelected = destination?.hierarchy?.any {
            it.hasRoute(route = item.route::class)
        } == true
        // Runs after each placement of the item; if several items match, the last one positioned
        // overwrites the states.
        val itemModifierWithPosition = Modifier.onGloballyPositioned {
            it.itemPosition(indicatorWidth, itemBounds, itemSelected)
        }
        BottomBarNavigationItem(
            icon = {
                Icon(
                    painter = painterResource(id = if (itemSelected) item.selectedIconId else item.iconId),
                    contentDescription = null,
                )
            },
            selected = itemSelected,
            onClick = {
                onClicked(
                    navController = navController,
                    chipClick = onClick,
                    onNavigate = onNavigate,
                    route = item,
                    itemSelected = itemSelected,
                )
            },
            modifier = itemModifierWithPosition.testTag("bottom_navigation_${item.name.lowercase()}_button"),
            label = { item.FixedSizeLabel() },
        )
    }
}

/**
 * Only the selected item moves the indicator: to its start in the root and to its size.
 */
private fun LayoutCoordinates.itemPosition(
    indicatorWidth: MutableFloatState,
    itemBounds: MutableState<Size>,
    itemSelected: Boolean
) {
    if (itemSelected) {
        // With the item at x = 240px and 96px wide, the float becomes 240f and the Size 96 by the
        // item's height.
        indicatorWidth.floatValue = positionInRoot().x
        itemBounds.value = size.toSize()
    }
}

/**
 * Tapping the selected tab again reports a reselect; any other tab is reported and opened as a
 * top-level destination.
 */
private fun onClicked(
    navController: NavHostController,
    chipClick: () -> Unit,
    onNavigate: (NavigationRoute) -> Unit,
    route: NavigationRoute,
    itemSelected: Boolean
) {
    if (itemSelected) {
        chipClick()
    } else {
        // onNavigate hears about the route before the navigation is requested.
        onNavigate(route)
        navController.navigateToTopLevel(route.route)
    }
}
