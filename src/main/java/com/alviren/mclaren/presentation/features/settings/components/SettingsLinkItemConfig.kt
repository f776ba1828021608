/*
 * Groups the sizes for settings link rows: a fixed row height, plus horizontal padding, image size
 * and image-to-text gap taken from the theme.
 */
package com.alviren.mclaren.presentation.features.settings.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

data object SettingsLinkItemConfig {
    val itemHeight = 44.dp

    /**
     * These members read DSTheme, so they are composable and can only be called during
     * composition. The fixed row height needs no theme.
     */
    @Composable
    fun contentPaddingValues(): PaddingValues =
        PaddingValues(
            horizontal = DSTheme.dimensions.contentSpacingLarger,
            vertical = 0.dp,
        )

    @Composable
    fun imageSize(): Dp = DSTheme.dimensions.contentSpacingLargest

    @Composable
    fun textToImageSpace(): Dp = DSTheme.dimensions.contentSpacingSmall
}
