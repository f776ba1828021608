/*
 * Wraps a Material3 Text in a reusable object. Its RowScope invoke extension renders the stored
 * string with the given color, overflow handling, line limit, and the textStyle taken from the
 * ActionButtonStyle.
 */
package ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.toolkit.button.ActionButtonStyle

class ActionButtonLabel(
    private val style: ActionButtonStyle,
    private val text: String,
    private val color: Color,
    private val overflow: TextOverflow,
    private val maxLines: Int
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = text,
            color = color,
            overflow = overflow,
            maxLines = maxLines,
            style = style.textStyle
        )
    }
}
