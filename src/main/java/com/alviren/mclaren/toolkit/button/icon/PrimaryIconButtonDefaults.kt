/*
 * Provides four preset IconButtonSize values, each pairing a button size and an icon size read
 * from DSButtonTokens; either dimension can be overridden per call.
 */
package com.alviren.mclaren.toolkit.button.icon

import androidx.compose.ui.unit.Dp
import com.alviren.mclaren.toolkit.button.DSButtonTokens

object PrimaryIconButtonDefaults {
    /**
     * Default preset of PrimaryIconButton when no size is passed. Each call builds a new
     * IconButtonSize, which as a data class equals any other with the same two dimensions.
     */
    fun smallSize(
        iconButtonSize: Dp = DSButtonTokens.defaultSmallIconButtonSize,
        iconSize: Dp = DSButtonTokens.defaultSmallIconSize,
    ): IconButtonSize = IconButtonSize(iconButtonSize, iconSize)

    fun smallestSize(
        iconButtonSize: Dp = DSButtonTokens.defaultSmallestIconButtonSize,
        iconSize: Dp = DSButtonTokens.defaultSmallestIconSize
    ): IconButtonSize = IconButtonSize(iconButtonSize, iconSize)

    fun mediumSize(
        iconButtonSize: Dp = DSButtonTokens.defaultMediumIconButtonSize,
        iconSize: Dp = DSButtonTokens.defaultMediumIconSize,
    ): IconButtonSize = IconButtonSize(iconButtonSize, iconSize)

    fun bigSize(
        iconButtonSize: Dp = DSButtonTokens.defaultBigIconButtonSize,
        iconSize: Dp = DSButtonTokens.defaultBigIconSize,
    ): IconButtonSize = IconButtonSize(iconButtonSize, iconSize)
}
