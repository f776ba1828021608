/*
 * Constraint block that pins a reference to the parent's start, top and bottom, ends it at
 * contentRef's start, and fixes its width at 60% of the parent's width.
 */
package app.feed.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainWidthLambda(private val contentRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(contentRef.start)
            width = Dimension.percent(0.6f)
        }
    }
}
