/*
 * Renders a Material 3 top app bar whose title defaults to a fixed-size logo, passing every slot
 * and style argument straight to TopAppBar. The bar's expanded height comes from a
 * LogoTopAppBarSize, which defaults to the small preset, and its colors default to the non-live
 * scheme. Logo resolves the app name string and sizes the image from ToolbarLogoDefaults.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.top

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.TCImage

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3. Behavior is null
 * by default, so the bar ignores scrolling unless a behavior is passed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LogoTopAppBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = { Logo(R.drawable.ic_silverstone) },
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    size: LogoTopAppBarSize = LogoTopAppBarDefaults.Size.small(),
    insets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = LogoTopAppBarDefaults.nonLiveColors(),
    behavior: TopAppBarScrollBehavior? = null
) = TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        expandedHeight = size.height,
        windowInsets = insets,
        colors = colors,
        scrollBehavior = behavior
    )

@Composable
internal fun Logo(
    @DrawableRes
    iconRes: Int,
    modifier: Modifier = Modifier,
    defaults: ToolbarLogoDefaults = ToolbarLogoDefaults
) {
    val appName = stringResource(R.string.app_name)
    val size = Modifier.size(defaults.width, defaults.height)
    // The caller's modifier comes first and the 148 by 42 dp size is appended after it, so a size
    // set by the caller constrains the default one.
    val mergedModifier = modifier then size
    TCImage(iconRes,mergedModifier, appName)
}
