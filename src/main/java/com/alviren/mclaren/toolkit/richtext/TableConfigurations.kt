/*
 * Named table style presets whose spacing and colors come from the design-system theme. Each
 * preset is a @Composable factory because it reads DSTheme values, so it can only be called during
 * composition. The presets differ only in horizontal cell spacing and the maximum column width
 * fraction.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Contains configurations for tables
 * used to define the visual style of tables
 */
class TableConfigurations {
    /**
     * Holds the values one table is drawn with. columnWidthMaxFraction is a plain Float with no
     * range check here: the presets use 0.5 or 0.35, and columnWidthMinimum is 0.dp in all three
     * presets.
     */
    data class TableStyle(
        val borderWidth: Dp,
        val dividerColor: Color,
        val cellSpacingVertical: Dp,
        val cellSpacingHorizontal: Dp,
        val columnWidthMaxFraction: Float,
        val columnWidthMinimum: Dp
    ) {
        companion object {
            @Composable
            fun standard(): TableStyle = TableStyle(
                borderWidth = DSTheme.dimensions.borderWidthDefault,
                dividerColor = DSTheme.colors.lightGray,
                cellSpacingVertical = DSTheme.dimensions.contentSpacingSmall,
                cellSpacingHorizontal = DSTheme.dimensions.contentSpacingLarge,
                columnWidthMaxFraction = 0.5f,
                columnWidthMinimum = 0.dp
            )

            /**
             * Differs from standard() in two values: horizontal cell spacing is
             * contentSpacingSmall instead of contentSpacingLarge, and the maximum column fraction
             * is 0.35 instead of 0.5.
             */
            @Composable
            fun raceWeekend(): TableStyle = TableStyle(
                borderWidth = DSTheme.dimensions.borderWidthDefault,
                dividerColor = DSTheme.colors.lightGray,
                cellSpacingVertical = DSTheme.dimensions.contentSpacingSmall,
                cellSpacingHorizontal = DSTheme.dimensions.contentSpacingSmall,
                columnWidthMaxFraction = 0.35f,
                columnWidthMinimum = 0.dp
            )

            /**
             * Matches standard() field for field but is built separately, so a change to one
             * preset does not carry over to the other.
             */
            @Composable
            fun driverInfo(): TableStyle = TableStyle(
                borderWidth = DSTheme.dimensions.borderWidthDefault,
                dividerColor = DSTheme.colors.lightGray,
                cellSpacingVertical = DSTheme.dimensions.contentSpacingSmall,
                cellSpacingHorizontal = DSTheme.dimensions.contentSpacingLarge,
                columnWidthMaxFraction = 0.5f,
                columnWidthMinimum = 0.dp
            )
        }
    }
}
