/*
 * Paints a dark background, then light diagonal lines at 45 degrees spaced lineSpacing apart. When
 * progress is given, it overlays a vertical fade from transparent to dark over the bottom part of
 * the canvas.
 */
package canvas.gradient

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class GradientCanvasDrawer(
    private val darkColor: Color,
    private val lightColor: Color,
    private val strokeWidth: Float,
    private val lineSpacing: Float,
    private val progress: Float?,
) : (
     DrawScope
) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height

        // Background
        drawScope.drawRect(color = darkColor)

        // Starting one canvas height left of the origin lets the first stripes, which move right
        // by height as they go down, still cover the bottom-left corner.
        var startX = -height

        // Diagonal stripes across the whole canvas
        while (startX < width) {
            val start = Offset(startX, 0f)
            val end = Offset(startX + height, height)
            drawScope.drawLine(
                color = lightColor,
                start = start,
                end = end,
                strokeWidth = strokeWidth
                )
                startX += lineSpacing
            }

        if ( progress != null) {
            // Progress 0.25 on a 400px-high canvas gives startY 300, so the fade covers the bottom
            // quarter; progress 1 fades over the whole height.
            val startY = height * (1f - progress)
            val grad = Brush.verticalGradient(
                colors = listOf(Color.Transparent, darkColor),
                startY = startY,
                endY = height
                )
                drawScope.drawRect(
                    brush = grad,
                    size = drawScope.size
                )
            }
        }
}
