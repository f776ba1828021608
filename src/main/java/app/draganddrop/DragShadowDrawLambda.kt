/*
 * Draws a drag shadow as a one-argument function, with kind choosing between drawing the
 * callback's layer and the callback's own shadow drawing.
 */
package app.draganddrop

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.drawLayer

class DragShadowDrawLambda(
    val shadowCallback: CacheDrawScopeDragShadowCallback,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kind 0 casts the argument to ContentDrawScope and throws if the callback's a is null; any
     * other kind casts it to DrawScope.
     */
    override fun invoke(p1: Any?) = when (kind) {
        0 -> (p1 as ContentDrawScope).drawLayer(shadowCallback.a!!)
        else -> shadowCallback.drawDragShadow(p1 as DrawScope)
    }
}
