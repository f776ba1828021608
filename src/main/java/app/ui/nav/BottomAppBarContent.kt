/*
 * Draws the bottom navigation bar with an indicator beneath it. The composable owns two remembered
 * states, an x offset and a Size, and hands both to BottomBarItemsContent, which writes the
 * selected item's root position and size into them after layout. Reading them here passes them to
 * BottomAppBarIndicator and recomposes this composable whenever they change.
 */
package app.ui.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import com.alviren.mclaren.toolkit.scaffold.app_bars.bottom.BottomAppBarIndicator
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun BottomAppBarContent(
    modifier: Modifier,
    items: ImmutableList<NavigationRoute>,
    destination: NavDestination?,
    onClick: () -> Unit,
    onNavigate: (NavigationRoute) -> Unit,
    navController: NavHostController
) {
    // Starts at 0f and Size.Zero and keeps those values until a selected item is laid out; when no
    // item is selected, the last written values stay.
    val indicatorOffset = remember { mutableFloatStateOf(0f) }
    val indicatorWaveWidth = remember { mutableStateOf(Size.Zero) }

    Box(
        modifier = modifier.testTag("bottom_navigation"),
        contentAlignment = Alignment.TopStart
    ) {
        // Indicator placed from the selected item's position and size
        BottomAppBarIndicator(
            indicatorOffset.floatValue,
            indicatorWaveWidth.value
        )

        // Main bottom app bar with navigation items
        BottomAppBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = DSTheme.colors.white,
            content = {
                BottomBarItemsContent(
                    items = items,
                    destination = destination,
                    onClick = onClick,
                    onNavigate = onNavigate,
                    navController = navController,
                    indicatorWidth = indicatorOffset,
                    itemBounds = indicatorWaveWidth
                )
            }
        )
    }
}
