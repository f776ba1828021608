/*
 * Draws a moving highlight over composable content. It paints the content, then an optional solid
 * tint, then a diagonal gradient band whose horizontal position follows progress. While the node
 * is attached, a coroutine on its scope updates progress every frame and requests a redraw, and
 * detaching cancels that coroutine.
 */
package app.shimmer2

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.animation.core.withInfiniteAnimationFrameMillis
import com.alviren.mclaren.toolkit.loading.lerp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Draws a light gradient band over the content that sweeps horizontally
 * according to [progress], which is driven by a coroutine while attached.
 */
class ShimmerBrushModifier(
    var width: Float,
    var height: Float,
    var color: Color,
    var animationDuration: Int,
) : Modifier.Node(), DrawModifierNode {

    /**
     * Alpha rises to 0.7 in the centre and falls back symmetrically, so the band is brightest in
     * its middle.
     */
    private val gradientColors = listOf(
        Color.LightGray.copy(alpha = 0.1f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.7f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.1f)
    )

    var progress = 0f

    private var animationJob: Job? = null

    override fun ContentDrawScope.draw() {
        drawContent()

        val startX = lerp(-width, size.width + width, progress)
        val brush = Brush.linearGradient(
            colors = gradientColors,
            start = Offset(startX, 0f),
            end = Offset(startX + width, height),
            tileMode = TileMode.Clamp
        )

        if (color.alpha > 0f)
            drawRect(color = color)
        // SrcAtop paints the band only where content or tint is already drawn, so the shine
        // follows the content's shape rather than filling the whole rectangle.
        drawRect(brush = brush, blendMode = BlendMode.SrcAtop)
    }

    override fun onAttach() {
        // Cancels any earlier loop first, so a repeated attach does not leave two loops writing
        // progress.
        animationJob?.cancel()
        // Each frame moves the band by the time elapsed, one sweep per animationDuration, and
        // redraws.
        animationJob = coroutineScope.launch {
            // The first frame time is the zero point that elapsed time is measured from.
            val start = withInfiniteAnimationFrameMillis { it }
            while (true) {
                // For example, with animationDuration 1000 and a frame 2500 ms after start, (2500
                // % 1000) / 1000 gives 0.5, and progress wraps back to 0 each period. A zero
                // duration makes the modulo throw.
                withInfiniteAnimationFrameMillis { now ->
                    progress = ((now - start) % animationDuration) / animationDuration.toFloat()
                }
                invalidateDraw()
            }
        }
    }

    override fun onDetach() {
        // After cancellation, no further frames update progress or request redraws once the node
        // leaves the tree.
        animationJob?.cancel()
        animationJob = null
    }
}
