/*
 * Builds the NavigationBarItemColors for the bottom-bar items by mapping theme colours onto
 * Material 3's NavigationBarItemDefaults.colors, with every slot overridable by the caller.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.bottom

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.alviren.mclaren.presentation.design_system.theme.DSTheme

object NavBarItemDefaults {
    /**
     * Composable because the defaults read DSTheme.colors; the indicator is transparent by
     * default, so selection shows only as black versus anthracite icon and label, and disabled
     * slots use anthracite at the alpha from NavigationBarTokens.
     */
    @Composable
    fun colors(
        selectedIconColor: Color = DSTheme.colors.black,
        selectedTextColor: Color = DSTheme.colors.black,
        selectedIndicatorColor: Color = Color.Transparent,
        unselectedIconColor: Color = DSTheme.colors.anthracite,
        unselectedTextColor: Color = DSTheme.colors.anthracite,
        disabledIconColor: Color = DSTheme.colors.anthracite.copy(alpha = NavigationBarTokens.DISABLED_ALPHA),
        disabledTextColor: Color = DSTheme.colors.anthracite.copy(alpha = NavigationBarTokens.DISABLED_ALPHA)
    ): NavigationBarItemColors = NavigationBarItemDefaults.colors(
        selectedIconColor = selectedIconColor,
        selectedTextColor = selectedTextColor,
        indicatorColor = selectedIndicatorColor,
        unselectedIconColor = unselectedIconColor,
        unselectedTextColor = unselectedTextColor,
        disabledIconColor = disabledIconColor,
        disabledTextColor = disabledTextColor
    )
}
