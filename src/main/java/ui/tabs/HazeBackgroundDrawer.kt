// Haze keeps the node's areas and positions module-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.tabs

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isFinite
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeArea
import dev.chrisbanes.haze.HazeEffectNode
import dev.chrisbanes.haze.resolveBackgroundColor

// Mode 0 draws the tab indicator from a State<Float>; any other mode draws the areas of a HazeEffectNode.
class HazeBackgroundDrawer : (DrawScope) -> Unit {
    /**
     * Set only by the constructors: 0 for the State<Float> source and 1 for the HazeEffectNode
     * source.
     */
    private val mode: Int
    /**
     * In mode 0 this is a width in dp that is converted to pixels while drawing. In mode 1 it is
     * used directly as the canvas scale factor.
     */
    private val radius: Float
    /**
     * In mode 0 this holds the packed Color bits that are turned back into a Color with toULong.
     * In mode 1 its upper and lower 32 bits are read as the float bit patterns of an x and y
     * offset.
     */
    private val color: Long
    /**
     * Holds either a State<Float> or a HazeEffectNode, depending on mode.
     */
    private val source: Any

    /**
     * The cast in the else branch holds because only the HazeEffectNode constructor sets a
     * non-zero mode.
     */
    override operator fun invoke(scope: DrawScope) {
        when (mode) {
            0 -> drawProgress(scope)
            else -> drawHaze(scope, source as HazeEffectNode)
        }
    }

    private fun drawProgress(scope: DrawScope) {
        @Suppress("UNCHECKED_CAST")
        val progress = (source as State<Float>).value
        // Example: a radius of 100dp at density 2 gives radiusPx 200. A progress of 1.5 then puts
        // leftX at 300, which draws a 200px-wide pill starting at x 300.
        val radiusPx = with(scope) { radius.dp.toPx() }
        val leftX = progress * radiusPx
        val topY = 0f
        val height = scope.size.height
        // Making the corner radius half the height gives the indicator fully rounded ends.
        val cornerRadius = CornerRadius(height / 2f, height / 2f)
        scope.drawRoundRect(
            color = Color(color.toULong()),
            topLeft = Offset(leftX, topY),
            size = Size(radiusPx, height),
            cornerRadius = cornerRadius
        )
    }

    private fun drawHaze(scope: DrawScope, state: HazeEffectNode) {
        val backgroundColor = state.resolveBackgroundColor()
        if (backgroundColor != Color.Unspecified) {
            scope.drawRect(backgroundColor)
        }

        // The x coordinate comes from the high 32 bits of color and the y coordinate from the low
        // 32 bits.
        val hazeCenter = Offset(Float.fromBits((color shr 32).toInt()), Float.fromBits(color.toInt()))
        val drawContext = scope.drawContext
        val size = drawContext.size
        // The try/finally blocks restore the canvas and the saved size even if drawArea throws, so
        // the scale and translations never leak into later drawing.
        drawContext.canvas.save()
        try {
            drawContext.transform.scale(radius, radius, Offset.Zero)
            val hazeDrawOffset = hazeCenter.minus(state.positionOnScreen)
            // Translation is skipped when the offset is zero or non-finite. Both branches then
            // draw every area in iteration order.
            if (hazeDrawOffset.isFinite && hazeDrawOffset != Offset.Zero) {
                drawContext.transform.translate(hazeDrawOffset.x, hazeDrawOffset.y)
                try {
                    val areas = state.areas
                    val it = areas.iterator()
                    while (it.hasNext()) {
                        drawArea(scope, it.next())
                    }
                } finally {
                    drawContext.transform.translate(-hazeDrawOffset.x, -hazeDrawOffset.y)
                }
            } else {
                val areas = state.areas
                val it = areas.iterator()
                while (it.hasNext()) {
                    drawArea(scope, it.next())
                }
            }
        } finally {
            drawContext.size = size
            drawContext.canvas.restore()
        }
    }

    private fun drawArea(scope: DrawScope, area: HazeArea) {
        // Any area that reports contentDrawing aborts the draw with IllegalArgumentException.
        if (area.contentDrawing) {
            throw IllegalArgumentException("Modifier.haze nodes can not draw Modifier.hazeChild nodes. This should not happen if you are providing correct values for zIndex on Modifier.haze. Alternatively you can use can `canDrawArea` to to filter out parent areas.")
        }
        val position = readPosition(area)
        val drawContext = scope.drawContext
        // The translation is undone in finally, so each area starts from the same transform.
        if (position.isFinite && position != Offset.Zero) {
            drawContext.transform.translate(position.x, position.y)
            try {
                drawLayerOf(scope, area)
            } finally {
                drawContext.transform.translate(-position.x, -position.y)
            }
        } else {
            drawLayerOf(scope, area)
        }
    }

    /**
     * Reading the position without read observation keeps this draw from being invalidated by
     * position changes. An unspecified position is treated as zero, which skips the translation.
     */
    private fun readPosition(area: HazeArea): Offset = Snapshot.withoutReadObservation {
        val position = area.positionOnScreen
        if (position.isUnspecified) Offset.Zero else position
    }

    private fun drawLayerOf(scope: DrawScope, area: HazeArea) {
        val it = area.contentLayer
        // Null layers, released layers, and layers with zero width or height are skipped silently.
        if (it != null && !it.isReleased && it.size.width > 0 && it.size.height > 0) {
            scope.drawLayer(it)
        }
    }

    /**
     * Mode 0 constructor. progress-times-width positioning in drawProgress depends on radius being
     * the per-tab width in dp.
     */
    constructor(radius: Float, color: Long, source: State<Float>) {
        this.mode = 0
        this.radius = radius
        this.color = color
        this.source = source
    }

    /**
     * Mode 1 constructor, which draws the haze areas of the given node.
     */
    constructor(source: HazeEffectNode, radius: Float, color: Long) {
        this.mode = 1
        this.radius = radius
        this.color = color
        this.source = source
    }
}
