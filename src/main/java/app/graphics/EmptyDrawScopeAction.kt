/*
 * A draw action that ignores its DrawScope and draws nothing.
 */
package app.graphics

import androidx.compose.ui.graphics.drawscope.DrawScope

object EmptyDrawScopeAction : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // no-op
    }
}
