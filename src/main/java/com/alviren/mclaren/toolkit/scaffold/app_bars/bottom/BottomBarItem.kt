/*
 * Wraps Material 3's NavigationBarItem as a RowScope extension, so bottom-bar items get this
 * package's colour defaults while every other argument passes through unchanged.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.bottom

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Must be called inside a Row-based container such as a NavigationBar; colors defaults to
 * NavBarItemDefaults.colors(), which reads theme colours during composition.
 */
@Composable
fun RowScope.BottomBarNavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
    colors: NavigationBarItemColors = NavBarItemDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        label = label,
        alwaysShowLabel = alwaysShowLabel,
        colors = colors,
        interactionSource = interactionSource
    )
}
