/*
 * Builds AppSnackBarStyle presets from theme colours. Success and error differ only in their
 * default icon and icon tint, and both pass their values to message. These functions are
 * composable because their default values read DSTheme.
 */
package com.alviren.mclaren.toolkit.toast

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

object AppSnackBarDefaults {

    @Composable
    fun success(
        containerColor: Color = DSTheme.colors.white,
        contentColor: Color = DSTheme.colors.black,
        iconTint: Color = DSTheme.colors.primary,
        @DrawableRes iconRes: Int = R.drawable.ic_racing_selected,
    ): AppSnackBarStyle = message(iconRes, containerColor, contentColor, iconTint)

    @Composable
    fun error(
        containerColor: Color = DSTheme.colors.white,
        contentColor: Color = DSTheme.colors.black,
        iconTint: Color = DSTheme.colors.blazeOrange,
        @DrawableRes iconRes: Int = R.drawable.ic_alert_triangle,
    ): AppSnackBarStyle = message(iconRes, containerColor, contentColor, iconTint)

    /**
     * iconRes has no default here, and the icon tint defaults to black rather than the primary or
     * orange tint of the presets.
     */
    @Composable
    fun message(
        @DrawableRes iconRes: Int,
        containerColor: Color = DSTheme.colors.white,
        contentColor: Color = DSTheme.colors.black,
        iconTint: Color = DSTheme.colors.black,
    ): AppSnackBarStyle = AppSnackBarStyle(
        containerColor = containerColor,
        contentColor = contentColor,
        iconTint = iconTint,
        iconRes = iconRes,
    )
}
