/*
 * Renders a clickable Material 3 Button at a fixed square size, with icon content drawn by
 * PrimaryIconButtonContent. The outer size comes from buttonSize, which defaults to the
 * iconButtonSize of the chosen IconButtonSize preset, so a caller can pick a preset or override
 * only the outer dimension. Shape, colors, elevation, border, padding and interaction source go
 * straight to Button.
 */
package com.alviren.mclaren.toolkit.button.icon

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.image.IconResource
import content.PrimaryIconButtonContent

/**
 * Icon button drawn with the primary button colors.
 *
 * @param icon the icon shown inside the button
 * @param buttonSize [Dp] of the button. Defaults to the [IconButtonSize.iconButtonSize] of [size].
 */
@Composable
fun PrimaryIconButton(
    icon: IconResource,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    size: IconButtonSize = PrimaryIconButtonDefaults.smallSize(),
    buttonSize: Dp = size.iconButtonSize,
    enabled: Boolean = true,
    shape: Shape = CircleShape,
    contentColor: Color = DSTheme.colors.primary,
    colors: ButtonColors = IconButtonColorDefaults.nonLivePrimaryButtonColors(),
    elevation: ButtonElevation? =
        ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
) {
    // size(buttonSize) sets width and height to the same value, so the default CircleShape with a
    // 32.dp buttonSize gives a 32×32 circle. Zero contentPadding gives the whole area to the icon
    // instead of Button's default padding.
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .size(buttonSize),
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        // contentColor is handed to the content apart from colors, so the icon tint can differ
        // from the content color that colors would supply.
        PrimaryIconButtonContent(
            icon,
            contentDescription,
            contentColor
        )
    }
}
