/*
 * Draws two edge lines in one colour onto a DrawScope, as a function that can serve as a
 * draw-behind callback. Mode 0 draws the bottom and right edges. Any other mode draws the top and
 * left edges, inset so that each full stroke lies inside the bounds.
 */
package app.ui.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DrawBehindLineFunction(
    private val mode: Int,
    private val color: Color,
    private val widthDp: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Converts dp to pixels with the scope's density, so 2 dp at density 3 gives a 6 px
            // stroke.
            val stroke = widthDp.dp.toPx()
            val w = size.width
            val h = size.height
            when (mode) {
                // These lines are centred on the bottom and right edges, so half of each stroke
                // lies beyond the size.
                0 -> {
                    drawLine(
                        color = color,
                        start = Offset(x = 0f, y = h),
                        end = Offset(x = w, y = h),
                        strokeWidth = stroke,
                    )
                    drawLine(
                        color = color,
                        start = Offset(x = w, y = 0f),
                        end = Offset(x = w, y = h),
                        strokeWidth = stroke,
                    )
                }

                else -> {
                    // The inset is half the stroke: with a 6 px stroke and a 100 px width, the top
                    // line runs from x 3 to x 97 at y 3.
                    val inset = stroke / 2f
                    drawLine(
                        color = color,
                        start = Offset(inset, inset),
                        end = Offset(x = w - inset, y = inset),
                        strokeWidth = stroke,
                    )
                    drawLine(
                        color = color,
                        start = Offset(inset, inset),
                        end = Offset(x = inset, y = h - inset),
                        strokeWidth = stroke,
                    )
                }
            }
        }
    }
}
