/*
 * Builds a Compose Shape whose outline is a four-sided path anchored at the left edge. Its corners
 * are fractions of the given size.
 */
package shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The session summary card's accent: a band along the start edge whose end side slants, wider at
 * the top than at the bottom, so the card's background shows to its right.
 */
class SessionSummaryShape : Shape {
    /**
     * layoutDirection and density are not read. Every point is a fraction of size in pixels,
     * measured from the left.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Generic(
            Path().apply {
                moveTo(0f, 0f)
                // For a 200×100 size the top edge ends at x=90, and the next line's bottom edge
                // ends at x=60.
                lineTo(size.width * 0.45f, 0f)
                lineTo(size.width * 0.3f, size.height)
                lineTo(0f, size.height)
                close()
            }
        )
}
