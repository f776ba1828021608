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
    override fun invoke(size: DrawScope) {
        val width = size.size.width
        val height = size.size.height

        // Background
        size.drawRect(color = darkColor)

        val lineColor = lightColor
        // Each stripe is a 45-degree line spanning the full height. Starting at -height lets
        // stripes that begin left of the canvas still cover the bottom-left corner. lineSpacing
        // must be positive or the loop never ends.
        var startX = -height

        // Diagonal stripes across the whole canvas
        while (startX < width) {
            val start = Offset(startX, 0f)
            val end = Offset(startX + height, height)
            size.drawLine(
                color = lineColor,
                start = start,
                end = end,
                strokeWidth = strokeWidth
                )
                startX += lineSpacing
            }

        val pr = progress
        if ( pr != null) {
            // With progress 0.25 on a 400px-high canvas the fade starts at y=300, darkening the
            // bottom quarter. A null progress draws no fade.
            val startY = height * (1f - pr)
            val grad = Brush.verticalGradient(
                colors = listOf(Color.Transparent, darkColor),
                startY = startY,
                endY = height
                )
                size.drawRect(
                    brush = grad,
                    size = size.size
                )
            }
        }
}
