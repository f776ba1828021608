/*
 * Shows how a driver's position changed: an icon tinted with color for a move, or a dash in the
 * same colour when nothing changed. A single drawable serves both directions, turned half a turn
 * for a drop.
 */
package app.zalbetec.livetiming

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.alviren.mclaren.domain.zalbetec.model.PositionChange
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.ICON_SIZE
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.IconResource
import com.alviren.mclaren.toolkit.image.TCIcon

internal class PerformanceIndicatorIcon(private val color: Color) : @Composable (PositionChange) -> Unit {
    @Composable
    override fun invoke(change: PositionChange) {
        // The size modifier is shared, and the rotation is chained after it with then only when
        // needed.
        val posIgnoringModifier = Modifier.size(ICON_SIZE)
        // A drop in position points the indicator downwards.
        val negModifier = Modifier.rotate(180f)

        // Any value other than SAME draws the icon, and only DOWN adds the rotation, so every
        // other change shows the drawable unrotated.
        if (change != PositionChange.SAME) {
            TCIcon(
                modifier = posIgnoringModifier.then(if (change == PositionChange.DOWN) negModifier else Modifier),
                icon = IconResource.fromImageVector(ImageVector.vectorResource(R.drawable.ic_performance)),
                contentDescription = null,
                tint = color,
            )
        } else {
            // The dash is an en dash character, styled as a tag.
            Text(
                text = "\u2013",
                style = DSTheme.typography.tag,
                color = color,
            )
        }
    }
}
