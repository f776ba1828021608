/*
 * Renders a standings position number as text, for use as animated content, with a style chosen by
 * whether the row is highlighted.
 */
package app.zalbetec.livetiming

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.alviren.mclaren.presentation.shared.standings.getStandingsRowTextStyle

internal class PositionTextContent(private val color: Color, private val highlighted: Boolean) : @Composable (AnimatedContentScope, Int) -> Unit {
    /**
     * The animation scope is taken only to match the content signature and is never read.
     */
    @Composable
    @Suppress("UnusedParameter")
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        position: Int,
    ) {
        Text(
            text = position.toString(),
            style = getStandingsRowTextStyle(highlighted),
            color = color,
        )
    }
}
