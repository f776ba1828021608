/*
 * Holds the design system's size tokens (corner radii, divider and border widths, a spacing scale,
 * image and icon sizes, and the progress indicator width) as one immutable value. The companion
 * object builds the single default set. LocalDimensions hands that set out as its fallback value.
 */
package com.alviren.mclaren.presentation.design_system.theme.dimens

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class DesignSystemDimensions(
    val cornerSizeZero: CornerSize,
    val cornerSizeSmallest: CornerSize,
    val cornerSizeSmall: CornerSize,
    val cornerSizeMedium: CornerSize,
    val cornerSizeLarge: CornerSize,
    val cornerSizeExtraLarge: CornerSize,
    val dividerSize: Dp,
    val borderWidthThin: Dp,
    val borderWidthDefault: Dp,
    val borderWidthThick: Dp,
    val contentSpacingSmallest: Dp,
    val contentSpacingSmaller: Dp,
    val contentSpacingSmall: Dp,
    val contentSpacingMedium: Dp,
    val contentSpacingLarge: Dp,
    val contentSpacingLarger: Dp,
    val contentSpacingLargest: Dp,
    val contentSpacingExtraLarge: Dp,
    val contentSpacingXXL: Dp,
    val imageSizeSmaller: Dp,
    val imageSizeSmall: Dp,
    val imageSizeMedium: Dp,
    val iconSizeLarge: Dp,
    val iconHuge: Dp,
    val progressIndicatorWidthDefault: Dp,
    val cornerSizeExtraSmall: CornerSize = CornerSize(size = 2.dp),
    val separatorExtraSmall: Dp = 4.dp,
) {
    companion object {
        /**
         * Marked internal, so only this module can reach the default set. The spacing scale runs
         * 2, 4, 8, 12, 14, 16, 20, 24 and 32 dp, which are uneven steps. dividerSize and
         * borderWidthThin are both 0.5 dp.
         */
        internal val dimensions = DesignSystemDimensions(
            cornerSizeZero = CornerSize(size = 0.dp),
            cornerSizeSmallest = CornerSize(size = 2.dp),
            cornerSizeSmall = CornerSize(size = 4.dp),
            cornerSizeMedium = CornerSize(size = 8.dp),
            cornerSizeLarge = CornerSize(size = 16.dp),
            cornerSizeExtraLarge = CornerSize(size = 24.dp),
            dividerSize = 0.5.dp,
            borderWidthThin = 0.5.dp,
            borderWidthDefault = 1.dp,
            borderWidthThick = 2.dp,
            contentSpacingSmallest = 2.dp,
            contentSpacingSmaller = 4.dp,
            contentSpacingSmall = 8.dp,
            contentSpacingMedium = 12.dp,
            contentSpacingLarge = 14.dp,
            contentSpacingLarger = 16.dp,
            contentSpacingLargest = 20.dp,
            contentSpacingExtraLarge = 24.dp,
            contentSpacingXXL = 32.dp,
            imageSizeSmaller = 20.dp,
            imageSizeSmall = 40.dp,
            imageSizeMedium = 60.dp,
            iconSizeLarge = 36.dp,
            iconHuge = 48.dp,
            progressIndicatorWidthDefault = 2.dp
        )
    }
}
