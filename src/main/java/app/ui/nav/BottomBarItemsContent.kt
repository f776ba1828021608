package app.ui.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import com.alviren.mclaren.toolkit.scaffold.app_bars.bottom.BottomBarNavigationItem
import kotlinx.collections.immutable.ImmutableList

@Composable
private fun RowScope.BottomBarItemsContent(
    items: ImmutableList<NavigationRoute>,
    destination: NavDestination?,
    onClick: () -> Unit,
    onNavigate: (NavigationRoute) -> Unit,
    navController: NavHostController,
    indicatorWidth: MutableFloatState,
    itemBounds: MutableState<Size>
) {
    // With a null destination, no item is selected.
    items.forEach { item ->
        // Check if this item's route matches the current destination in the nav hierarchy
        val itemSelected = destination?.hierarchy?.any {
            // Matching is by route class, so route argument values are ignored, and a destination
            // nested in a graph with that route also selects the item.
            it.hasRoute(route = item.route::class)
        } == true
        // Runs after each layout of every item, selected or not, using itemSelected from the
        // latest composition.
        val itemModifierWithPosition = Modifier.onGloballyPositioned {
            itemPosition(indicatorWidth, itemBounds, itemSelected)
        }
        // The icon has no content description, so the label text names the item. The test tag
        // lowercases the name, so "Home" gives bottom_navigation_home_button.
        BottomBarNavigationItem(
            icon = {
                Icon(
                    painter = painterResource(id = item.icon),
                    contentDescription = null,
                )
            },
            itemSelected = itemSelected,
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
            label = { Text(text = item.name) },
        )
    }
}
