/*
 * Renders a statistic string as bold heading text in the given colour, as content for an animated
 * change between values.
 */
package app.zalbetec.livetiming

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.alviren.mclaren.presentation.design_system.theme.DSTheme

internal class StatValueContent(private val color: Color) : @Composable (AnimatedContentScope, String) -> Unit {
    /**
     * The animation scope only fits the content signature and is never read.
     */
    @Composable
    @Suppress("UnusedParameter")
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        value: String,
    ) {
        Text(
            text = value,
            style = DSTheme.typography.heading5Bold,
            color = color,
        )
    }
}
