package com.alviren.mclaren.toolkit.button.text

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Contains the default colors used by primary text buttons
 */
object TextButtonColorDefaults {

    /**
     * Creates a [ButtonColors] that represents the default colors used in a primary text button
     * for the live state.
     *
     * @param containerColor the container color of this [TextButton] when enabled.
     * @param contentColor the content color of this [TextButton] when enabled.
     * @param disabledContainerColor the container color of this [TextButton] when not enabled.
     * @param disabledContentColor the content color of this [TextButton] when not enabled.
     */
    @Composable
    fun livePrimaryButtonColors(
        containerColor: Color = DSTheme.colors.onPrimary,
        contentColor: Color = DSTheme.colors.primary,
        disabledContainerColor: Color = containerColor.copy(alpha = 0.5f),
        disabledContentColor: Color = contentColor.copy(alpha = 0.5f)
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

    /**
     * Creates a [ButtonColors] that represents the default colors used in a primary text button
     * for the non-live state.
     *
     * @param containerColor the container color of this [TextButton] when enabled.
     * @param contentColor the content color of this [TextButton] when enabled.
     * @param disabledContainerColor the container color of this [TextButton] when not enabled.
     * @param disabledContentColor the content color of this [TextButton] when not enabled.
     */
    @Composable
    fun nonLivePrimaryButtonColors(
        containerColor: Color = DSTheme.colors.primary,
        contentColor: Color = DSTheme.colors.onPrimary,
        disabledContainerColor: Color = containerColor.copy(alpha = 0.5f),
        disabledContentColor: Color = contentColor.copy(alpha = 0.5f)
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )
}
