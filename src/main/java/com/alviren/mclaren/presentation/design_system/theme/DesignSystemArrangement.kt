/*
 * Turns the large content spacing dimension into a spaced-by arrangement that works in both rows
 * and columns.
 */
package com.alviren.mclaren.presentation.design_system.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Immutable
import com.alviren.mclaren.presentation.design_system.theme.dimens.DesignSystemDimensions

/**
 * The design system's spacing between stacked items, built from its dimensions.
 */
@Immutable
class DesignSystemArrangement(dimensions: DesignSystemDimensions) {
    /**
     * The suppression lets the property keep the capitalised name Default.
     */
    @Suppress("PropertyName")
    val Default: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(dimensions.contentSpacingLarge)
}
