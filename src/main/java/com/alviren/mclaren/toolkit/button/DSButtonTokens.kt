/*
 * Holds fixed button sizes and opacities; each icon button size pairs with a smaller icon size,
 * such as a 44 dp button around a 28 dp icon.
 */
package com.alviren.mclaren.toolkit.button

import androidx.compose.ui.unit.dp

object DSButtonTokens {

    // icon button
    val defaultOutlineWidth = 1.5.dp

    val defaultSmallestIconButtonSize = 24.dp
    val defaultSmallestIconSize = 13.dp

    val defaultSmallIconButtonSize = 32.dp
    val defaultSmallIconSize = 20.dp

    val defaultMediumIconButtonSize = 36.dp
    val defaultMediumIconSize = 20.dp

    val defaultBigIconButtonSize = 44.dp
    val defaultBigIconSize = 28.dp

    // actions
    val defaultActionButtonCornerRadius = 4.dp

    /**
     * These alpha factors are applied to the enabled colors to get the disabled state.
     */
    const val DISABLED_CONTAINER_OPACITY = 0.12f
    const val DISABLED_LABEL_TEXT_OPACITY = 0.38f
}

// Click handler that does nothing
val noOpOnClick: () -> Unit = {}
