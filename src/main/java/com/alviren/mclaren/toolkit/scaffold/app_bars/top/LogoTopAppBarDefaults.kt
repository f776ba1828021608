/*
 * Supplies the default color schemes and height presets for LogoTopAppBar. Both color functions
 * wrap TopAppBarDefaults.topAppBarColors with theme colors, so they can only be called from a
 * composable context. Size builds LogoTopAppBarSize values from TopAppBarSmallTokens heights, and
 * each height can be overridden by an argument.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.top

import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

internal object LogoTopAppBarDefaults {

    /**
     * The live scheme has a black container that switches to primary once the scroll behavior
     * reports scrolled content, with onPrimary content on top.
     */
    @Composable
    fun liveColors(
        containerColor: Color = DSTheme.colors.black,
        scrolledContainerColor: Color = DSTheme.colors.primary,
        navigationIconContentColor: Color = DSTheme.colors.onPrimary,
        titleContentColor: Color = DSTheme.colors.onPrimary,
        actionIconContentColor: Color = DSTheme.colors.onPrimary,
    ): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = scrolledContainerColor,
        navigationIconContentColor = navigationIconContentColor,
        titleContentColor = titleContentColor,
        actionIconContentColor = actionIconContentColor,
    )

    /**
     * The non-live scheme uses onPrimary for both container states, so the bar keeps its color on
     * scroll, and it draws the content in primary.
     */
    @Composable
    fun nonLiveColors(
        containerColor: Color = DSTheme.colors.onPrimary,
        scrolledContainerColor: Color = DSTheme.colors.onPrimary,
        navigationIconContentColor: Color = DSTheme.colors.primary,
        titleContentColor: Color = DSTheme.colors.primary,
        actionIconContentColor: Color = DSTheme.colors.primary,
    ): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = scrolledContainerColor,
        navigationIconContentColor = navigationIconContentColor,
        titleContentColor = titleContentColor,
        actionIconContentColor = actionIconContentColor,
    )

    /**
     * Each preset only wraps a height: medium() gives LogoTopAppBarSize(72.dp), and medium(80.dp)
     * gives 80 dp.
     */
    object Size {

        fun small(height: Dp = TopAppBarSmallTokens.defaultSmallHeight) = LogoTopAppBarSize(height)
        fun medium(height: Dp = TopAppBarSmallTokens.defaultMediumHeight) = LogoTopAppBarSize(height)
        fun large(height: Dp = TopAppBarSmallTokens.defaultLargeHeight) = LogoTopAppBarSize(height)
        fun profile(height: Dp = TopAppBarSmallTokens.defaultProfileHeight) = LogoTopAppBarSize(height)

    }
}
