/*
 * Builds ActionButtonStyle values from theme colors, typography and dimensions plus the button
 * tokens. The general builder fills the Material button colors and the other fields, while the
 * grey and papaya builders only swap its default container and content colors. Each builder reads
 * the theme, so it must be called from composition.
 */
package com.alviren.mclaren.toolkit.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

object DSButtonDefaults {

    /**
     * The disabled colors default to the chosen enabled colors with lowered alpha, so they follow
     * any override: with the black default the disabled container is black at 0.12 alpha and the
     * disabled label is white at 0.38. The default border is transparent, which keeps the same
     * border width across styles.
     */
    @Composable
    fun actionButtonStyle(
        containerColor: Color = DSTheme.colors.black,
        contentColor: Color = DSTheme.colors.white,
        disabledContainerColor: Color =
            containerColor.copy(alpha = DSButtonTokens.DISABLED_CONTAINER_OPACITY),
        disabledContentColor: Color =
            contentColor.copy(alpha = DSButtonTokens.DISABLED_LABEL_TEXT_OPACITY),
        shape: Shape = RoundedCornerShape(DSButtonTokens.defaultActionButtonCornerRadius),
        textStyle: TextStyle = DSTheme.typography.buttonSmall,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        borderStroke: BorderStroke =
            BorderStroke(DSTheme.dimensions.borderWidthDefault, Color.Transparent),
    ): ActionButtonStyle {
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )

        return ActionButtonStyle(
            colors = buttonColors,
            shape = shape,
            textStyle = textStyle,
            contentPadding = contentPadding,
            borderStroke = borderStroke,
        )
    }

    @Composable
    fun greyButtonStyle(
        containerColor: Color = DSTheme.colors.secondary,
        contentColor: Color = DSTheme.colors.black,
    ): ActionButtonStyle {
        return actionButtonStyle(
            containerColor = containerColor,
            contentColor = contentColor,
        )
    }

    /**
     * Like the grey style, every field except the two colors comes from the general builder's
     * defaults.
     */
    @Composable
    fun papayaButtonStyle(
        containerColor: Color = DSTheme.colors.papaya,
        contentColor: Color = DSTheme.colors.black,
    ): ActionButtonStyle {
        return actionButtonStyle(
            containerColor = containerColor,
            contentColor = contentColor,
        )
    }
}
