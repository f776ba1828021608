/*
 * Builds Material 3 ButtonColors for icon buttons in two presets. Both default to a transparent
 * container and differ only in default content color: onPrimary for live, primary for non-live.
 * Each passes its four colors by position to ButtonDefaults.buttonColors, in its container,
 * content, disabled-container, disabled-content order.
 */
package com.alviren.mclaren.toolkit.button.icon

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

object IconButtonColorDefaults {
    /**
     * Disabled defaults copy the enabled colors with alpha set to 0.5, so opaque onPrimary content
     * is drawn half transparent when disabled.
     */
    @Composable
    fun livePrimaryButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = DSTheme.colors.onPrimary,
        disabledContainerColor: Color = containerColor.copy(alpha = 0.5f),
        disabledContentColor: Color = contentColor.copy(alpha = 0.5f)
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor, contentColor, disabledContainerColor, disabledContentColor
    )

    @Composable
    fun nonLivePrimaryButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = DSTheme.colors.primary,
        disabledContainerColor: Color = containerColor.copy(alpha = 0.5f),
        disabledContentColor: Color = contentColor.copy(alpha = 0.5f)
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor, contentColor, disabledContainerColor, disabledContentColor
    )
}
