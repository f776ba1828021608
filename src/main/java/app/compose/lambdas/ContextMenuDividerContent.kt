/*
 * Draws a context-menu divider: a full-width strip tinted with the menu's icon color, with its
 * height and spacing taken from ContextMenuSpec.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Divider content for the context menu.
 */
class ContextMenuDividerContent {
    @Composable
    operator fun invoke(colors: ContextMenuColors) {
        // Padding comes before background, so the vertical padding stays uncolored and only the
        // strip of divider height is filled.
        Box(
            modifier =
                Modifier
                    .padding(vertical = ContextMenuSpec.dividerVerticalPadding)
                    .fillMaxWidth()
                    .height(ContextMenuSpec.dividerHeight)
                    .background(colors.iconColor),
        )
    }

    internal companion object {
        /**
         * One instance shared by callers; the class holds no state.
         */
        val instance = ContextMenuDividerContent()
    }
}
