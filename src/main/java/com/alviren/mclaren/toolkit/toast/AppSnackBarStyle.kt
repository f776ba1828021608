/*
 * Immutable value of a snackbar's three colours and icon drawable, letting Compose treat equal
 * styles as unchanged.
 */
package com.alviren.mclaren.toolkit.toast

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AppSnackBarStyle(
    val containerColor: Color,
    val contentColor: Color,
    val iconTint: Color,
    @DrawableRes val iconRes: Int,
)
