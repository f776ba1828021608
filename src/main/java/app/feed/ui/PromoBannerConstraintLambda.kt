/*
 * Constraint block that spans a reference from contentRef's end to the parent's end at 40% of the
 * parent's width, with its vertical anchor chosen by the banner variant.
 */
package app.feed.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.PromoBannerAttributes

internal class PromoBannerConstraintLambda(
    private val contentRef: ConstrainedLayoutReference,
    private val promoBanner: FeedItem.PromoBanner,
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end)
            start.linkTo(contentRef.end)
            width = Dimension.percent(0.4f)

            // Small banners attach to the parent's top and every other variant attaches to its
            // bottom, so no variant links both edges.
            if (promoBanner.variant == PromoBannerAttributes.PromoBannerVariant.Small)
                top.linkTo(parent.top)
            else
                bottom.linkTo(parent.bottom)
        }
    }
}
