/*
 * Draws a background rectangle across the whole bounds, then draws the icon on top, scaled to 40%
 * of the shorter side and clamped to the size limits. The icon keeps its aspect ratio, is centred
 * in the bounds and is tinted only when a tint colour is set.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.min

/**
 * Painter that fills its bounds with a background colour and draws the icon centred on top,
 * tinted when a tint colour is specified.
 */
internal class TintedIconPainter(
    private val iconPainter: Painter,
    private val backgroundColor: Color,
    private val tintColor: Color,
    private val minSize: Float,
    private val maxSize: Float,
) : Painter() {

    /**
     * An unspecified size means the painter has no preferred size and is drawn at whatever size
     * its layout gives it.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        // Always draw background
        drawRect(color = backgroundColor)

        val max = min(size.width, size.height)
        // With zero or negative bounds, only the background call runs.
        if (max <= 0) return

        // For 200x100 bounds the target is 40, which is then clamped to [minSize, maxSize];
        // coerceIn throws if minSize exceeds maxSize.
        val target = (max * 0.4f).coerceIn(minSize, maxSize)
        val intrinsic = iconPainter.intrinsicSize
        val aspect = if (intrinsic.width > 0 && intrinsic.height > 0) {
            intrinsic.width / intrinsic.height
        } else 1f

        val drawSize = if (aspect > 1f) Size(target, target / aspect) else Size(target * aspect, target)
        val dx = (size.width - drawSize.width) / 2f
        val dy = (size.height - drawSize.height) / 2f

        translate(left = dx, top = dy) {
            with(iconPainter) {
                draw(
                    size = drawSize,
                    colorFilter = if (tintColor != Color.Unspecified) ColorFilter.tint(tintColor) else null,
                )
            }
        }
    }
}
