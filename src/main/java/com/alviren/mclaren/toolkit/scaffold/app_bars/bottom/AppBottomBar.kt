/*
 * Shows the bottom navigation bar and animates it in and out as isVisible changes. Drawing the
 * items and navigating are left to BottomAppBarContent, while this code adapts its callbacks. When
 * an item navigates, its route's name goes to onColorChange. FixedSizeLabel draws a route's name
 * as a centered label that ignores the user's font scale.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.bottom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import app.ui.nav.BottomAppBarContent
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import kotlinx.collections.immutable.ImmutableList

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
    // Offsets of { it } use the bar's full height, so it slides up from just below its slot while
    // the slot expands. On exit it slides back down while the slot collapses.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(initialOffsetY = { it }) + expandVertically(),
        exit = slideOutVertically(targetOffsetY = { it }) + shrinkVertically()
    ) {
        // onNavigate passes on only the route's name, and onClick is forwarded unchanged as
        // onNavigationExited.
        BottomAppBarContent(
            modifier = modifier,
            items = topLevelRoutes,
            destination =destination,
            onClick =onNavigationExited,
            onNavigate = { onColorChange(it.name) },
            navController =navController
        )
    }
}

@Composable
internal fun NavigationRoute.FixedSizeLabel() {
    // For example, at a font scale of 1.25 the size becomes 11.2sp, which renders as the same
    // physical size as 14sp at scale 1.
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
