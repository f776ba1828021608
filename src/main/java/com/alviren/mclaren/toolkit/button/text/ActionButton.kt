/*
 * Renders a Material 3 button whose shape, colors and border all come from one style object. The
 * label gets that same style together with the caller's text color, line limit and overflow, so
 * the container and text styling change together.
 */
package com.alviren.mclaren.toolkit.button.text

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.button.ActionButtonStyle
import com.alviren.mclaren.toolkit.button.DSButtonDefaults
import ui.button.ActionButtonLabel

/**
 * Action button whose colors, shape and border come from [buttonStyle].
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonStyle: ActionButtonStyle = DSButtonDefaults.actionButtonStyle(),
    textColor: Color = DSTheme.colors.white,
    lines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val colors = buttonStyle.colors
    val shape = buttonStyle.shape
    val border = buttonStyle.borderStroke
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = border
    ) {
        // The label object is built from the style and then invoked at once inside the button's
        // content slot. With the default of Int.MAX_VALUE lines, the text wraps without limit
        // unless the caller passes a smaller count.
        ActionButtonLabel(
            style = buttonStyle,
            text = text,
            color = textColor,
            overflow = overflow,
            maxLines = lines
        ).run { invoke() }
    }
}
