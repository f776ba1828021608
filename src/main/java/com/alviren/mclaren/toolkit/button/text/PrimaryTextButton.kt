/*
 * Draws a square button, circular by default, that shows a single character symbol instead of a
 * text string. Its side length starts from the chosen icon size, grows with the user's font scale
 * and is capped at maxButtonHeight. The same ButtonColors go to both the button and its label, and
 * a null contentDescription reaches the label as an empty string.
 */
package com.alviren.mclaren.toolkit.button.text

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.toolkit.button.icon.IconButtonSize
import com.alviren.mclaren.toolkit.button.icon.PrimaryIconButtonDefaults
import ui.button.PrimaryButtonLabel

@Composable
fun PrimaryTextButton(
    iconResourcePath: Char,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    iconSize: IconButtonSize = PrimaryIconButtonDefaults.smallSize(),
    enabled: Boolean = true,
    shape: Shape = CircleShape,
    colors: ButtonColors = TextButtonColorDefaults.nonLivePrimaryButtonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    padding: PaddingValues = PaddingValues(0.dp),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    maxButtonHeight: Dp = 48.dp,
    onClick: () -> Unit
) {
    val currentDensity = LocalDensity.current
    // The size follows the accessibility text size. For example, a 32.dp icon size at fontScale
    // 1.5 gives 48.dp.
    val scaledIconSize = iconSize.iconButtonSize * currentDensity.fontScale

    // The side length is capped here. At fontScale 2.0 the same 32.dp becomes 64.dp, which is
    // above the default 48.dp limit, so 48.dp is used.
    val height = if (scaledIconSize <= maxButtonHeight) {
        scaledIconSize
    } else {
        maxButtonHeight
    }

    // size(height) sets both width and height to the capped value, which keeps the button square.
    // Padding defaults to zero, so the symbol gets the whole area.
    val proposedModifierForTextBased = modifier.defaultMinSize(1.dp, 1.dp)
        .size(height)

    Button(
        modifier = proposedModifierForTextBased,
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = padding,
        interactionSource = interactionSource
    ) {
        PrimaryButtonLabel(
            symbol = iconResourcePath,
            colors = colors,
            label = contentDescription.orEmpty()
        ).run { invoke() }
    }
}
