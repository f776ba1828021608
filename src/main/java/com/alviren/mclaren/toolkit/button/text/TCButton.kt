/*
 * Provides an outlined text button whose 1.dp outline is drawn in the text color, so one color
 * choice sets both the label and the border.
 */
package com.alviren.mclaren.toolkit.button.text

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun TCOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = DSTheme.colors.black,
    backgroundColor: Color = DSTheme.colors.white,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    limitContentSize: Boolean = true
) {
    // When limitContentSize is true, wrapContentSize lets the button size itself to its text
    // instead of filling the space the caller's modifier allows. When it is false, the modifier is
    // passed through unchanged.
    val buttonModifier = if (limitContentSize) {
        modifier.wrapContentSize()
    } else {
        modifier
    }

    // The button uses filled buttonColors, so backgroundColor paints the container behind the
    // outline.
    OutlinedButton(
        modifier = buttonModifier,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            contentColor = textColor,
            containerColor = backgroundColor
        ),
        border = BorderStroke(1.dp, textColor),
        shape = shape
    ) {
        Text(text = text)
    }
}
