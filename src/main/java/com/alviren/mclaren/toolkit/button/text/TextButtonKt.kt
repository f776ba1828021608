package com.alviren.mclaren.toolkit.button.text

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.toolkit.button.ActionButtonStyle
import com.alviren.mclaren.toolkit.button.DSButtonDefaults

/**
 * This a button that contains a text inside it
 *
 *
 * @param buttonText The text to display inside the button
 * @param onClick The action to perform when the button is clicked
 * @param modifier the modifier applied to the button
 * @param enabled disables/enables the button itself
 * @param style style of the button
 * @param content content to display inside the button when [buttonText] is empty
 */
@Composable
fun TextButton(
    buttonText: String,
    onClick: (() -> Unit),
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ActionButtonStyle = DSButtonDefaults.actionButtonStyle(),
    content: @Composable () -> Unit = { }
) {
    // Shape, colors and border all come from style, so enabled and disabled colors are whatever
    // style.colors provides.
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = style.shape,
        colors = style.colors,
        border = style.borderStroke
    ) {
        // A non-empty buttonText always wins, and content is ignored; to show custom content,
        // callers must pass an empty buttonText.
        if (buttonText.isNotEmpty()) {
            Text(text = buttonText)
        } else {
            content()
        }
    }
}
